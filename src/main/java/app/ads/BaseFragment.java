package app.ads;

import com.Downloader.VideoDownloader.MainActivity;
import com.Downloader.VideoDownloader.VidmediaApp;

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

    /**
     * A fragment removed while it is still the back target (an overlay closed by the navigation)
     * hands Back to the browser again.
     */
    @Override
    public void onDetach() {
        if (VidmediaApp.instance.backHandler == this) getMainActivity().browserFragment.onReturnToBrowser();
        super.onDetach();
    }
}
