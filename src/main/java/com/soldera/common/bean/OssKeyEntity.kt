/*
 * Wraps the signing values in body, which stays null until deserialization fills it.
 */
package com.soldera.common.bean

class OssKeyEntity {
    var body: OssFileInfoEntity? = null
        private set

}
