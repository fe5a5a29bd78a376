/*
 * Names the event channels posted and observed through a LiveData bus. A sender and its observers
 * must use the same key string, so changing a value here breaks the link between them.
 */
package com.soldera.fatiantian.const_

object LiveDataBusKey {

    const val REFRESH_SCHOOL_COURSE = "refresh_school_course"//刷新学院页课程
    const val SELECT_TAB = "select_tab"
    const val SELECT_TAB_TWO = "select_tab_two"
    const val UN_READ_MSG_COUNT = "un_read_msg_count"

    const val ITEM_CONTENT_DELETE = "item_content_delete"//内容删除
    const val SELECT_ADDRESS = "select_address"//地址选择
    const val REFRESH_DRAFT_DATA = "refresh_draft_data"//刷新草稿箱数据
    const val REFRESH_TOPIC_DATA = "refresh_topic_data"//刷新主题数据
    const val REFRESH_CUR_PAGE = "refresh_cur_page"//刷新当前页
    const val REFRESH_INVOICE_TITLE = "refresh_invoice_title"//刷新发票标题


}
