// Replacement for Cloud Storage for Firebase: one object path. putFile copies the file in,
// downloadUrl answers the local file's Uri, delete removes it; a missing object fails the Task.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File

class StorageReference internal constructor(private val path: String) {

    fun child(pathString: String): StorageReference =
        StorageReference(if (path.isEmpty()) pathString.trim('/') else "$path/${pathString.trim('/')}")

    val downloadUrl: Task<Uri>
        get() = file().let { if (it.isFile) Tasks.forResult(Uri.fromFile(it)) else Tasks.forException(notFound()) }

    fun putFile(uri: Uri): UploadTask = UploadTask(
        try {
            val context = FirebaseApp.getInstance().applicationContext
            val target = file().apply { parentFile!!.mkdirs() }
            context.contentResolver.openInputStream(uri)!!.use { input -> target.outputStream().use { input.copyTo(it) } }
            Tasks.forResult(UploadTask.TaskSnapshot())
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    )

    fun delete(): Task<Void> = if (file().delete()) Tasks.forResult(null) else Tasks.forException(notFound())

    private fun file() = File(FirebaseApp.getInstance().applicationContext.filesDir, "storage/$path")

    private fun notFound() = Exception("Object does not exist at location.")
}
