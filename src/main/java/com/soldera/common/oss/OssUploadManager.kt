/*
 * Uploads local file paths one at a time through UploadViewModel and collects each result map in
 * list. upload builds one task per path, subscribes once to imgData and asks the view model to
 * upload the current task. Each emission records a non-null result and advances to the next task,
 * and empty paths are skipped. After the last task the callback receives list and the state resets
 * so that another batch can start.
 */
package com.soldera.common.oss

import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.io.File

/**
 * desc:    oss上传器
 */
class OssUploadManager(private var lifecycleOwner: LifecycleOwner, val viewModel: UploadViewModel) : DefaultLifecycleObserver {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private var mCallback: ((MutableList<MutableMap<String, String>>) -> Unit)? = null

    private var tasks: MutableList<UploadListTask>? = null

    private var index = 0
    private var observing = false
    val list = mutableListOf<MutableMap<String, String>>()


    fun upload(files: MutableList<String>) {
        if (files.isEmpty()) return //列表为空，不进行创建
        // A call made while a batch is running is dropped, not queued; only reset clears tasks.
        if (tasks != null) return //如果有任务正在执行，waiting
        list.clear()
        //创建上传列表
        createTasks(files)
        //监听上传结果
        initData()
        //开启上传任务
        startUpload()
    }



    private fun createTasks(files: MutableList<String>) {
        tasks = mutableListOf()

        //创建本次任务列表
        for (i in 0 until files.size) {
            val task = createTask(i, files[i])
            tasks!!.add(task)
        }
    }

    private fun createTask(index: Int, path: String): UploadListTask {
        val task = UploadListTask(index, path)
        // An empty path reads no file size, and handleTask later skips the task without uploading
        // it.
        if (TextUtils.isEmpty(path)) return task

        //文件大小
        task.length = File(path).length()
        return task
    }

    private fun startUpload() {
        upload()
    }

    private fun upload() {
        tasks?.let {
            if (index < it.size) {
                handleTask(it[index])
            } else {
                // The callback gets list itself, and the next upload call clears that same
                // instance.
                mCallback?.invoke(list)
                reset()
            }
        }
    }

    private fun handleTask(task: UploadListTask) {
        val path = task.path
        if (path != null && path.isNotEmpty()) {
            getOSSOrder(task)
        } else {
            nextUpload()
        }
    }

    private fun nextUpload() {
        index++
        upload()
    }

    private fun initData() {
        if (observing) return
        observing = true
        // The observer is registered only once per manager. Every emission, null included,
        // advances index by one, so the chain moves exactly once per emission.
        viewModel.imgData.observe(lifecycleOwner, Observer {
            if (it != null) list.add(it.toMutableMap())
            nextUpload()
        })
    }

    private fun getOSSOrder(task: UploadListTask) {
        viewModel.upload(task)
    }

    private fun reset() {
        index = 0
        tasks = null
    }

    /**
     * After reset, tasks is null, so any later advance does nothing.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        this.lifecycleOwner.lifecycle.removeObserver(this)
        reset()
    }

    fun setCallback(callback: ((MutableList<MutableMap<String, String>>) -> Unit)?) {
        mCallback = callback
    }

}
