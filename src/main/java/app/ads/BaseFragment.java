package app.ads;

import androidx.fragment.app.Fragment;

import com.Downloader.VideoDownloader.MainActivity;
import com.Downloader.VideoDownloader.VidmediaApp;

/**
 * Base of the app's fragments; they are all hosted by MainActivity.
 */
public class BaseFragment extends Fragment {

    public MainActivity requireMainActivity() {
        return (MainActivity) requireActivity();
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
