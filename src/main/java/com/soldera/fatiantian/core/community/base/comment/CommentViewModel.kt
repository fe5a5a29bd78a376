/*
 * Backs a comment screen. Each public method launches a coroutine that sends one request through
 * executeRetrofit and publishes the outcome on a LiveData field for observers. Every request map
 * carries sourceType, so changing it affects all later sends, loads and likes. getCommentList
 * turns the server's nested records into one flat list of top-level items, replies and expand
 * entries. deleteComment later walks that same flat list, passed back in by the caller, to find
 * every id to drop.
 */
package com.soldera.fatiantian.core.community.base.comment

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.soldera.common.bean.CommentBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.manager.UserInfoManager
import com.soldera.common.net.BaseViewModel
import com.soldera.common.net.exception.ResultException
import com.soldera.fatiantian.bean.CommentExpandEntity
import com.soldera.fatiantian.bean.CommentListBean
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CommentViewModel: BaseViewModel() {

    val sendCommentResult:MutableLiveData<CommentListBean> = MutableLiveData<CommentListBean>()
    val contentIsDelete :MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Mirrors totalCountResult and is updated only by getCommentList, so it holds the count from
     * the most recent successful page load.
     */
    var totalCount = 0
    /**
     * Sent as sourceType in every request built here.
     */
    var sourceType = "1"
    val commentListResult :MutableLiveData<MutableList<MultiItemEntity>> = MutableLiveData<MutableList<MultiItemEntity>>()
    val totalCountResult :MutableLiveData<Int> = MutableLiveData<Int>()
    val isCanLoadMore :MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    private val returnList = mutableListOf<MultiItemEntity>()
    val likeOrUnlikeResult :MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Holds the selected comment's id first, followed by the ids of its descendants.
     */
    val deleteCommentResult :MutableLiveData<List<String?>> = MutableLiveData<List<String?>>()

    /**
     * Builds the request from the arguments, leaving reviewId and url out when they are null or
     * empty. On success it posts a locally built CommentListBean instead of reloading the list.
     * replyItem only affects the reply label.
     */
    fun sendComment(id : String? = "",content :String? = "",reviewId:String? = "",url:String? = "",replyItem: CommentListBean? = null){
        launch {
            val response = async {
                val map = mutableMapOf<String,String?>()
                map["content"] = content
                map["sourceType"] = sourceType
                map["articleId"] = id
                if(!reviewId.isNullOrEmpty()) map["reviewId"] = reviewId
                if (!url.isNullOrEmpty()) map["url"] = url
                executeRetrofit {
                    apiService.sendComment(map as Map<String, String>)
                }
            }.awaitEx({
                // 10001: the commented content no longer exists
                if (it is ResultException&&it.code == 10001){
                    contentIsDelete.postValue(true)
                }
            },true)
            // The new item uses the current user's name, id and avatar, zero likes and the
            // device's current time. Only id, articleId, content, reviewId and isAuthor are read
            // from the response.
            if (response?.value != null){
                val bean = response.value
                val commentBean = CommentListBean(id = bean!!.id, articleId = bean.articleId, name =  UserInfoManager.getName(), userId = UserInfoManager.getUserId(), url = UserInfoManager.getHeadUrl(), content = bean.content, giveLikeNum = "0", isPraise = false, createTime = TimeUtils.getNowString(), parentId = bean.reviewId, isAuthor = bean.isAuthor, commentUrl = url)
                // Only when answering a reply (itemType 2) is the replied-to name shown, as a
                // fixed prefix followed by replyItem.name. Answering a top-level comment shows no
                // label.
                if (replyItem!=null&&replyItem.itemType == 2){
                    commentBean.replyToName = "回复 ${replyItem.name}"
                    commentBean.isShowParent = true
                }
                // A reviewId marks the new comment as a reply, laid out as itemType 2; otherwise
                // it is a top-level item of type 1.
                if (!reviewId.isNullOrEmpty()){
                    commentBean.itemType = 2
                }else{
                    commentBean.itemType = 1
                }
                sendCommentResult.postValue(commentBean)
            }
        }
    }


    /**
     * pageSize is fixed at 20, and replyId is not sent. The list is posted only when records is
     * non-null, but the paging flag and total count are posted for any non-null response.
     */
    fun getCommentList(pageNum : Int,articleId:String?,replyId:String? = ""){
        launch {
            val response =  async {
                val map = mutableMapOf<String,String?>()
                map["pageNum"] = pageNum.toString()
                map["pageSize"] = "20"
                map["articleId"] = articleId
                map["sourceType"] = sourceType
                executeRetrofit {
                    apiService.getCommentList(map as Map<String, String>)
                }
            }.awaitEx({
                // 10001: the commented content no longer exists
                if (it is ResultException&&it.code == 10001){
                    contentIsDelete.postValue(true)
                }
            },true)

            // With no value, only isFinishRefresh is posted, so commentListResult, isCanLoadMore
            // and totalCountResult get nothing for this call.
            if (response?.value!=null){
                val bean = response.value
                if (bean!!.records!=null){
                    val dealList = dealCommentList(bean.records!!)
                    commentListResult.postValue(dealList)
                }
                // On any page but the last, more can load only if at least 10 records came back.
                // Page 1 of 3 with 20 records gives true; with 8 records it gives false. A page
                // equal to totalPages always gives false.
                if (pageNum != bean.totalPages){
                    isCanLoadMore.postValue(bean.records!=null&&bean.records!!.isNotEmpty()&&bean.records!!.size>=10)
                }else{
                    isCanLoadMore.postValue(false)
                }
                totalCount = bean.totalCount
                totalCountResult.postValue(bean.totalCount)
            } else isFinishRefresh.postValue(true)

        }
    }


    // Flattens top-level comments and their replies; replies after the third are folded into an expand entry
    private fun dealCommentList(oldList:MutableList<CommentBean>):MutableList<MultiItemEntity>{
        val list = mutableListOf<MultiItemEntity>()
        oldList.forEach{
            val commentBean = CommentListBean(id = it.id, articleId = it.articleId, name = it.name, replyToName = it.replyToName, userId = it.userId, url = it.url, content = it.content, giveLikeNum = it.giveLikeNum, isPraise = it.isPraise?:false, createTime = it.createTime, parentId = it.parentId, isAuthor = it.isAuthor, commentUrl = it.pictureUrl, itemType = 1)
            list.add(commentBean)
            // Replies are flattened depth-first by dealSecondCommentList. With five replies,
            // indices 0 to 2 stay visible and 3 and 4 go into one CommentExpandEntity, giving top,
            // r0, r1, r2, expand.
            if (it.secondRes!=null&&it.secondRes!!.isNotEmpty()) {
                var dealList = dealSecondCommentList(it.secondRes, false)
                val dealListFirst = mutableListOf<MultiItemEntity>()
                if (dealList.size> 3){
                    val commentExpandEntity = CommentExpandEntity()
                    dealList.forEachIndexed { index, multiItemEntity ->
                        if (index>2){
                            // Overwritten for each folded reply, so the entity keeps the parentId
                            // of the last one. For a nested reply that is its parent reply's id,
                            // not the top-level comment's.
                            commentExpandEntity.parentId = (multiItemEntity as CommentListBean).parentId
                            commentExpandEntity.moreSecondEntity.add(multiItemEntity)
                        }else{
                            dealListFirst.add(multiItemEntity)
                        }
                    }
                    dealListFirst.add(commentExpandEntity)
                }else{
                    dealListFirst.addAll(dealList)
                }
                list.addAll(dealListFirst)
            }
        }

        return list
    }

    /**
     * Recurses through secondRes so a reply to a reply follows its parent in the list. Direct
     * replies get isShowParent false and every deeper level true. A null list yields an empty
     * result.
     */
    private fun dealSecondCommentList(oldList:MutableList<CommentBean>?,isShowParent : Boolean):MutableList<MultiItemEntity>{
        val list = mutableListOf<MultiItemEntity>()
        oldList?.forEach {
            val commentBean = CommentListBean(id = it.id, articleId = it.articleId, name = it.name, replyToName = it.replyToName, userId = it.userId, url = it.url, content = it.content, giveLikeNum = it.giveLikeNum, isPraise = it.isPraise?:false, createTime = it.createTime, parentId = it.parentId, isAuthor = it.isAuthor, commentUrl = it.pictureUrl, isShowParent = isShowParent, itemType = 2)
            list.add(commentBean)
            if (it.secondRes!=null&&it.secondRes!!.isNotEmpty()){
                val secondList = dealSecondCommentList(it.secondRes,true)
                list.addAll(secondList)
            }
        }
        return list
    }

    /**
     * likeOrUnlikeResult is posted true once awaitEx returns; the response value is not read.
     */
    fun likeOrUnlike(id:String? = ""){
        launch {

            async {
                val map = mutableMapOf<String,String?>()
                map["sourceType"] = sourceType
                map["id"] = id
                executeRetrofit {
                    apiService.likeOrUnlike(map as Map<String, String>)
                }
            }.awaitEx()

            likeOrUnlikeResult.postValue(true)
        }
    }

    /**
     * allList is scanned only after awaitEx returns, so the ids posted reflect the flat list as it
     * is passed in, expand entries included.
     */
    fun deleteComment(selectModel:CommentListBean,allList:MutableList<MultiItemEntity>){
        launch {
            async {
                executeRetrofit {
                    apiService.deleteComment(selectModel.id.orEmpty())
                }
            }.awaitEx()
            val list = filterRemoveIDs(selectModel,allList)
            deleteCommentResult.postValue(list)
        }
    }

    // Collects the id of the selected comment and of all replies below it
    private fun filterRemoveIDs(selectModel:CommentListBean,allList:MutableList<MultiItemEntity>):MutableList<String?>{
        val removeIDs = mutableListOf<String?>()
        removeIDs.add(selectModel.id)
        val cacheList = mutableListOf<String?>()
        cacheList.add(selectModel.id)
        // cacheList works as a stack of ids whose children are still to be found. Each pop scans
        // allList and every expand entry's folded replies. The removeIDs check keeps an id from
        // being added or pushed twice. For example, selecting A, with B whose parentId is A and C
        // whose parentId is B, yields A, B, C.
        while (cacheList.isNotEmpty()){
            val childId = cacheList.removeAt(cacheList.lastIndex)
            allList.forEach {
                if (it is CommentListBean){
                    if (it.parentId == childId&&!removeIDs.contains(it.id)){
                        removeIDs.add(it.id)
                        cacheList.add(it.id)
                    }
                }else if(it is CommentExpandEntity){
                    it.moreSecondEntity.forEach { itMore ->
                        if (itMore.parentId == childId&&!removeIDs.contains(itMore.id)){
                            removeIDs.add(itMore.id)
                            cacheList.add(itMore.id)
                        }
                    }
                }
            }
        }
        LogUtils.e("removeIDs: ${removeIDs.size}")
        return removeIDs
    }
}
