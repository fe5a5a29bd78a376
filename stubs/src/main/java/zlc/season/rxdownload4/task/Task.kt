// Stand-in for RxDownload4's (zlc.season.rxdownload4) download task: what to fetch and where to save it.
package zlc.season.rxdownload4.task

class Task(val url: String, val saveName: String, val savePath: String)
