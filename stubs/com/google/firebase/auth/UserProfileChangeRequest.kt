// Stand-in for Firebase Authentication: the profile change applied by FirebaseUser.updateProfile.
package com.google.firebase.auth

class UserProfileChangeRequest private constructor(internal val displayName: String?) {

    class Builder {
        private var displayName: String? = null

        fun setDisplayName(displayName: String?): Builder {
            this.displayName = displayName
            return this
        }

        fun build(): UserProfileChangeRequest = UserProfileChangeRequest(displayName)
    }
}
