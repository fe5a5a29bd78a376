/*
 * Carries one case agent's text fields as a Parcelable value.
 */
package com.soldera.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to an empty string.
 */
@Parcelize
data class CaseDetailAgentInfoBean(var title: String = "", var agentName: String = "", var agentType: String = "", var agentPhone: String = "", var partyRelationName: String = "",var lawFirm: String = "") : Parcelable
