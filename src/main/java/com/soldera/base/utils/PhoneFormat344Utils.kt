/*
 * Formats an 11-digit phone number as 3-4-4 groups separated by spaces, either live in an EditText
 * or on a plain string, and can read the number back with the spaces stripped.
 */
package com.soldera.base.utils

import android.widget.EditText

object PhoneFormat344Utils {

    private const val PHONE_NUMBER_LENGTH = 11
    private const val INDEX_SPACE_1 = 3
    private const val INDEX_SPACE_2 = 8
    private const val SPACE = ' '

    /**
     * 监听回调
     */
    fun onTextChanged344(view: EditText?, regStr: String?) {
        if(view == null){
            return
        }
        if(regStr.isNullOrEmpty()){
            return
        }

        val sb = StringBuilder()
        // Non-digits are dropped and at most 11 digits are kept.
        for (i in regStr.indices) {
            val charAt = regStr[i]
            if(sb.length >= PHONE_NUMBER_LENGTH){
                break
            }
            if (charAt.isDigit()) {
                sb.append(charAt)
            }
        }
        if (sb.length > INDEX_SPACE_1) {
            sb.insert(INDEX_SPACE_1, SPACE)
        }
        // Index 8 counts the space already inserted; for example, 13812345678 becomes 138 12345678
        // and then 138 1234 5678.
        if (sb.length > INDEX_SPACE_2) {
            sb.insert(INDEX_SPACE_2, SPACE)
        }
        // Text that is already formatted is left alone, so running this again on its own output
        // changes nothing; otherwise the cursor moves to the end.
        if (sb.toString() != regStr) {
            view.setText(sb.toString())
            view.setSelection(sb.length)
        }
    }

    /**
     * 获取正常的手机号
     *
     * @param editText EditText?
     * @return String
     */
    fun getPhoneNumberNormal(editText: EditText?): String{
        return editText?.text?.toString()?.filter { it!= SPACE } ?: ""
    }

    /**
     * 将手机号格式化为344
     *
     * @param phoneNumber String
     * @return String
     */
    fun formatPhoneNumber344(phoneNumber: String): String {
        // Any other length is returned unchanged, including a number that already has its
        // 13-character spaced form.
        if(phoneNumber.length != PHONE_NUMBER_LENGTH){
            return phoneNumber
        }
        return "(\\d{3})(\\d{4})(\\d{4})".toRegex().replace(phoneNumber, "$1 $2 $3")
    }

}
