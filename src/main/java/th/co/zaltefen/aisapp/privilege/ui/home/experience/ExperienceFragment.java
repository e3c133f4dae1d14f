package th.co.zaltefen.aisapp.privilege.ui.home.experience;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import th.co.zaltefen.aisapp.privilege.R;
import th.co.zaltefen.aisapp.privilege.activities.PrivilegeWebViewActivity;
import th.co.zaltefen.aisapp.privilege.services.ApiAdvAIS;

/**
 * One experience slide: its banner image; a tap opens its link in the privilege web view.
 */
public class ExperienceFragment extends Fragment {
    private static final String ARG_IMAGE = "image";
    private static final String ARG_LINK = "link";

    public static ExperienceFragment newInstance(String image, String link) {
        ExperienceFragment fragment = new ExperienceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE, image);
        args.putString(ARG_LINK, link);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = (ImageView) inflater.inflate(R.layout.privilege_fragment_experience, container, false);
        Glide.with(this).load(ApiAdvAIS.API_URL + getArguments().getString(ARG_IMAGE))
                .placeholder(R.drawable.privilege_advertise_thumb)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PrivilegeWebViewActivity.class)
                        .putExtra("url", getArguments().getString(ARG_LINK)).putExtra("menu", 2));
            }
        });
        return imageView;
    }
}
