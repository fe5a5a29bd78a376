package com.soldera.common.bean

/** A role of the phone number (roleList); login goes ahead only when the list is not empty. */
class UserRoleBean
