package app.listeners;

import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.app.wallpaper.greetings.Activity.SlideMesgActivity;
import com.app.wallpaper.greetings.Fragment.NavigationDrawerFragment;

/**
 * Posted work that needs a laid-out view. Mode 0: a slide activity's pager jumps to its position
 * without animation. Mode 1: the drawer fragment's toggle syncs its icon.
 */
public final class PostLayoutTask implements Runnable {
    public final Object target;
    public final int mode;

    public PostLayoutTask(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            ((NavigationDrawerFragment) target).drawerToggle.syncState();
        } else if (target instanceof SlideImageActivity) {
            ((SlideImageActivity) target).imagePager.setCurrentItem(((SlideImageActivity) target).position, false);
        } else {
            ((SlideMesgActivity) target).imagePager.setCurrentItem(((SlideMesgActivity) target).position, false);
        }
    }
}
