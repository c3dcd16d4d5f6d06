package app.ads;

import com.Downloader.VideoDownloader.MainActivity;

/**
 * Base of the app's fragments; they are all hosted by MainActivity.
 */
public class BaseFragment extends b.l.b.m {

    @Override
    public MainActivity J0() {
        return (MainActivity) super.J0();
    }

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }
}
