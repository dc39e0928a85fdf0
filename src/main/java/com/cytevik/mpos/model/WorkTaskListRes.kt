package com.cytevik.mpos.model

import com.google.gson.annotations.SerializedName

/**
 * Work tasks response data model
 */


data class WorkTaskListRes(

    @SerializedName("work_tasks")
    val workTasks: ArrayList<WorkTask> = arrayListOf(),

    @SerializedName("error")
    val error: String? = null
)
