package com.soldera.fatiantian.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

// 展开收起实体
data class CommentExpandEntity(
    var startPos: Int = -1, // 记录收起时的下标
    var isShowCollapse: Boolean = false, // 是否显示展开收起
    var isShowExpand: Boolean = true, // 是否显示展开布局
    var articleId: String? = "", // 文章ID
    var parentId: String? = "", // 展开创建二级评论必须参数
    var moreSecondEntity: MutableList<CommentListBean> = mutableListOf(), // 存放剩余二级评论
    override var itemType: Int = 3 // 约定好的类型，标识展开收起布局
) : MultiItemEntity
