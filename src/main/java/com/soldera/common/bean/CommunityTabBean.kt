package com.soldera.common.bean

/** A community tab; name is its label. */
data class CommunityTabBean(val name: String = "")
