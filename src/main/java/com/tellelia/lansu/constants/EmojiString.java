/*
 * Holds a fixed, ordered array of emoji strings for lookup by index or iteration.
 */
package com.tellelia.lansu.constants;

public class EmojiString {

    public static final String[] Emojis = new String[] {
            "😃", "😊", "😉", "😍", "😘", "😚", "😜", "😝", "😁", "😌", "😒",
            "😣", "😢", "😂", "😭", "🤕", "😪", "😰", "😓", "😨", "😱", "😡", "😖",
            "😌", "😷", "😎", "😴", "😣", "😲", "😧", "👿", "😬", "😕", "😯",
            "😇", "😏", "😔", "🙈", "🙉", "🙊", "💀", "💩", "🔥", "✨", "💥", "💢",
            "💦", "💤", "👂", "👀", "👄", "👍", "👎", "👌", "👊", "✊", "\u270c\ufe0f", "👋", "✋",
            "👐", "👆", "👇", "👉", "👈", "🙌", "🙏", "\u261d\ufe0f", "👏", "💪", "\u2764\ufe0f", "💔",
            "🚶", "🏃", "💃",
            "👑", "🇨🇳", "👒", "👗", "💄", "🎀"
    };

}
