package galdaro.com.Employeee;

import galdaro.com.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Only inflates fragment_add_family. attachToRoot is false because the fragment manager adds the
 * view itself.
 */
public class AddFamily extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_family, container, false);
    }
}
