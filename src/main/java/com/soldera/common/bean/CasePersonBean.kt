/*
 * Carries one case party's details and an expansion flag, Parcelable.
 */
package com.soldera.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only address defaults to null; the other strings default to empty.
 */
@Parcelize
data class CasePersonBean(var title: String? = "", var partyType: String? = "", var partyTypeName: String? = "", var name: String? = "",var phone: String? ="",var legalName: String? ="",var address: String? = null,var isExpand: Boolean = false) : Parcelable
