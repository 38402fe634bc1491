// Stand-in for androidx.emoji2:emoji2 (an AAR): FontRequestEmojiCompatConfig, an emoji configuration
// that would load its font through a FontRequest. Nothing here loads fonts. Written from the app's
// callers (app.util.CompatUtils).
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

/**
 * Unlike the library class, this is not an EmojiCompat.Config and it never fetches a font.
 */
public class FontRequestEmojiCompatConfig {
    private final Context context;
    private final FontRequest request;

    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }
}
