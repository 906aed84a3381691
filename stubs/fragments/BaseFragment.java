package fragments;

import androidx.fragment.app.Fragment;

/** Stand-in for androidx.fragment.app.Fragment under the name the screens' handlers use. */
public class BaseFragment extends Fragment {
}
