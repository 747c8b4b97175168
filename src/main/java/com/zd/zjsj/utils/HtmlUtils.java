package com.zd.zjsj.utils;

import java.util.regex.Pattern;

/**
 * HTML text helpers.
 */
public class HtmlUtils {
    /**
     * The lazy [\s\S]*? stops at the first closing tag, so two blocks don't swallow the text
     * between them.
     */
    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*?>[\\s\\S]*?</script>", Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE = Pattern.compile("<style[^>]*?>[\\s\\S]*?</style>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]+>");

    /**
     * Plain text of an HTML fragment: script and style blocks and all tags removed, surrounding
     * blanks trimmed. For example "&lt;p&gt;Hi&lt;/p&gt;" gives "Hi".
     */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return null;
        }
        // Script and style blocks are removed before tags, because removing tags alone would leave
        // their code and CSS behind as text.
        htmlStr = SCRIPT.matcher(htmlStr).replaceAll("");
        htmlStr = STYLE.matcher(htmlStr).replaceAll("");
        htmlStr = TAG.matcher(htmlStr).replaceAll("");
        return htmlStr.trim();
    }
}
