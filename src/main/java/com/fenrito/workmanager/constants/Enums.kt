/*
 * Groups five enums. Reordering values changes their ordinals, and renaming them changes their
 * name strings.
 */
package com.fenrito.workmanager.constants

object Enums {
    enum class Status {ACTIVE,ARCHIVED,DELETED}
    enum class Priority {WHITE,GREEN,YELLOW,ORANGE,RED}
    enum class Colors {BLUE,RED,ORANGE,GREEN,PURPLE}
    enum class Mode {NEW, EDIT,VIEW}
    enum class MethodPayment {NONE,CARD,CASH,GIFT ,CRYPTO ,OTHER_DIGITAL,OTHER_PAPER}
}
