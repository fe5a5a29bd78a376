/*
 * Builds HTML for rendering rich text: a title-and-time header block, two fixed head-and-style
 * prefixes, quote escaping, and helpers that splice a mobile viewport meta tag or a title into
 * arbitrary markup. Only H5HEAD_MSG defines the .topBox, .title and .time classes that getMsgTitle
 * emits. insertTitleToHtml falls back to addViewportMetaToHtml when it finds no place to insert
 * the title.
 */
package com.soldera.fatiantian.const_

object HtmlStyle {

    /**
     * Values are inserted as-is, and a null argument renders as the text "null" because Kotlin
     * string templates print null that way. For example, ("Notice", "10:00") yields a flex div
     * with a bold title span on the left and a time span on the right.
     */
    fun getMsgTitle(title: String? = "", time: String? = ""): String {
        return """<div class="topBox">
<span class="title"><b>${title}</b></span><span class="time">${time}</span></div>"""
    }


    /**
     * This head block has a non-zoomable viewport, no-select and no-callout body styling, and
     * full-width images and videos, but no .topBox rules.
     */
    const val H5HEAD =
        """<header>
    <meta name='viewport'
        content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>
</header>
<style>
    body {
        font-family: Arial, sans-serif;
        margin: 0;
        padding: 20px;
        background-color: #ffffff;
        -webkit-user-select: none;
        -moz-user-select: none;
        -ms-user-select: none;
        user-select: none;
        -webkit-touch-callout: none;
        -webkit-tap-highlight-color: transparent;    }

    img {
        width: 100%;
        height: auto;
    }

    video {
        width: 100%;
        height: auto;
        border: none;
    }

    p {
        line-height: 1.6;
    }
</style>"""

    /**
     * It extends the H5HEAD base with a universal margin and padding reset. The body selector
     * outranks *, so body keeps its 20px padding while every other element starts at zero.
     */
    const val H5HEAD_MSG =
        """<header>
    <meta name='viewport'
        content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>
</header>
<style>
    body {
        font-family: Arial, sans-serif;
        margin: 0;
        padding: 20px;
        background-color: #ffffff;
        -webkit-user-select: none;
        -moz-user-select: none;
        -ms-user-select: none;
        user-select: none;
        -webkit-touch-callout: none;
        -webkit-tap-highlight-color: transparent;    }

    * {
        margin: 0;
        padding: 0;
    }

    .topBox {
        display: flex;
        align-items: center;
        justify-content: space-between;
        margin-bottom: 8px;

    }

    .topBox .title {
        font-family: PingFang SC;
        font-size: 16px;
        font-weight: 600;
        line-height: 22.5px;
        color: #2D323D;
        flex-wrap: wrap-reverse;
    }

    .topBox .time {
        font-family: PingFang SC;
        font-size: 12px;
        line-height: 17px;
        color: rgba(134, 144, 156, 0.6);
        white-space: nowrap;
    }


    h1 {
        text-align: center;
    }

    p {
        line-height: 1.6;
    }

    img {
        width: 100%;
        height: auto;
        border: none;
    }

    video {
        width: 100%;
        height: auto;
        border: none;
    }

    p {
        line-height: 1.6;
    }
</style>"""


    /**
     * A double quote is replaced with backslash-quote only when no > follows it before the next <.
     * For example, in <a href="x">say "hi"</a> the href quotes are followed by > and stay
     * unchanged, while both quotes around hi reach < first and are escaped. A text quote that has
     * a literal > after it before any < is treated as inside a tag and left alone.
     */
    fun escapeHtmlContent(content: String): String {
        // 这里只转义非 HTML 标签内的双引号
        return content.replace(Regex("\"(?![^<]*>)"), "\\\"")
    }

    //手机适配
    fun addViewportMetaToHtml(htmlContent: String): String {
        // The checks are case-insensitive and run in order, so <head> wins over <html>. Only the
        // bare tags match: <head lang=..> or <html lang="en"> fall through, and if nothing matches
        // the whole input is wrapped in a new html/body. replace acts on every occurrence, so each
        // bare <head> or <html> receives the inserted meta and style.
        return when {
            // 如果包含 <head> 标签，在其后添加 meta 标签
            htmlContent.contains("<head>", ignoreCase = true) -> {
                htmlContent.replace(
                    Regex("(?i)<head>"),
                    """<head><meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no"><style>img { max-width: 100%; height: auto; }</style>"""
                )
            }
            // 如果包含 <html> 标签，在其后添加 head 和 meta 标签
            htmlContent.contains("<html>", ignoreCase = true) -> {
                htmlContent.replace(
                    Regex("(?i)<html>"),
                    """<html><head><meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no"><style>img { max-width: 100%; height: auto; }</style></head>"""
                )
            }
            // 如果既没有 <head> 也没有 <html> 标签，添加完整的 HTML 结构
            else -> {
                """<html><head><meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no"><style>img { max-width: 100%; height: auto; }</style></head><body>$htmlContent</body></html>"""
            }
        }
    }


    /**
     * replaceFirst means only the first <body> or </head> receives the title. For example,
     * "<head></head><p>x</p>" becomes "<head></head><body>T<p>x</p>". Neither of the first two
     * branches adds the viewport meta.
     */
    fun insertTitleToHtml(htmlContent: String, titleStr: String): String {
        return when {
            // 如果包含 <body> 标签，在其后直接添加 title 字符串
            htmlContent.contains("<body>", ignoreCase = true) -> {
                htmlContent.replaceFirst(Regex("(?i)<body>"), "<body>$titleStr")
            }
            // 如果包含 </head> 标签，在 </head> 后插入 <body> 标签并添加 title 字符串
            htmlContent.contains("</head>", ignoreCase = true) -> {
                htmlContent.replaceFirst(Regex("(?i)</head>"), "</head><body>$titleStr")
            }
            // 如果既没有 <body> 也没有 </head>，只做手机适配处理，不插入 title
            else -> {
                addViewportMetaToHtml(htmlContent)
            }
        }
    }
}
