package o;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** Fades a story page as it slides out of view, so the next one shows through. */
public final class StoryPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f - Math.abs(position));
    }
}
