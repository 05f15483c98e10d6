// Replacement for Cloud Storage for Firebase: the Task of a putFile, already completed (the copy
// is done when putFile returns); every Task call goes to the completed Task.
package com.google.firebase.storage

import android.app.Activity
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

/**
 * Forwards each listener and status call to a Task already completed when putFile returns, unlike
 * Firebase, whose upload runs in the background; this snapshot carries no bytes or metadata.
 */
class UploadTask internal constructor(private val task: Task<TaskSnapshot>) : Task<UploadTask.TaskSnapshot>() {

    class TaskSnapshot internal constructor()

    override fun addOnFailureListener(listener: OnFailureListener): Task<TaskSnapshot> = task.addOnFailureListener(listener)
    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): Task<TaskSnapshot> = task.addOnFailureListener(activity, listener)
    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<TaskSnapshot> = task.addOnFailureListener(executor, listener)
    override fun addOnSuccessListener(listener: OnSuccessListener<in TaskSnapshot>): Task<TaskSnapshot> = task.addOnSuccessListener(listener)
    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in TaskSnapshot>): Task<TaskSnapshot> = task.addOnSuccessListener(activity, listener)
    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in TaskSnapshot>): Task<TaskSnapshot> = task.addOnSuccessListener(executor, listener)
    override fun getException(): Exception? = task.exception
    override fun getResult(): TaskSnapshot = task.result
    override fun <X : Throwable> getResult(exceptionType: Class<X>): TaskSnapshot = task.getResult(exceptionType)
    override fun isCanceled(): Boolean = task.isCanceled
    override fun isComplete(): Boolean = task.isComplete
    override fun isSuccessful(): Boolean = task.isSuccessful
}
