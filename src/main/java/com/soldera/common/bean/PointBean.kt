/*
 * Holds a single points value as a nullable string, defaulting to empty.
 */
package com.soldera.common.bean

class PointBean {
    var points: String? = ""
}
