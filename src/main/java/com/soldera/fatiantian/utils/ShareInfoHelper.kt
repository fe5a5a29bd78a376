/*
 * Builds ShareInfoBean payloads for articles and courses. Each one points at the same share-link
 * page with the item id, the current user's share code from UserInfoManager and a typeData flag: 0
 * for articles, 1 for courses. Every builder returns null for a null model.
 */
package com.soldera.fatiantian.utils

import com.soldera.common.bean.ArticleDetailBean
import com.soldera.common.bean.CourseDetailBean
import com.soldera.common.bean.ShareInfoBean
import com.soldera.common.manager.UserInfoManager

object ShareInfoHelper {

    fun getShareInfoTopic(model: ArticleDetailBean?): ShareInfoBean? {

        model?:return null

        var title = model.title
        // An empty title falls back to the content. Content longer than 50 characters is cut to
        // its first 45, so an 80-character body gives a 45-character title, while content of 50
        // characters or fewer is used whole.
        if (title.isEmpty()){
            title = if (model.content.length > 50) model.content.substring(0,45) else model.content
        }

        val shareBean = ShareInfoBean(
            linkUrl = "https://web.example/#/share-link?id=${model.id}&shareCode=${UserInfoManager.getShareCode()}&typeData=0",
            title = title,
            thumbnail = model.avatar,
            intro = "快来参与法律热点讨论吧",
            miniFlag = true
        )

        return shareBean
    }

    fun getShareInfo(model: ArticleDetailBean?): ShareInfoBean? {

        model?:return null

        // Unlike the topic variant, the title is used as is even when empty, and the intro comes
        // from the digest.
        return ShareInfoBean(
            linkUrl = "https://web.example/#/share-link?id=${model.id}&shareCode=${UserInfoManager.getShareCode()}&typeData=0",
            title = model.title,
            thumbnail = model.avatar,
            intro = model.digest,
            miniFlag = true
        )
    }

    fun getShareInfoCourse(model: CourseDetailBean?): ShareInfoBean? {

        model?:return null

        return ShareInfoBean(
            linkUrl = "https://web.example/#/share-link?id=${model.id}&shareCode=${UserInfoManager.getShareCode()}&typeData=1",
            title = model.videoTitle,
            thumbnail = model.coverPath,
            intro = "作者：${model.originator}",
            miniFlag = true
        )
    }
}
