package app.ads;

import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.IdeaDesign.HappyNewYearWish.R;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;

import app.core.AdHelper;
import app.core.AppConfig;

import java.io.IOException;
import java.io.InputStream;

public final class AboutFragment extends Fragment {
    public WebView aboutWebView;
    public AdHelper helper;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Marks this as a non-category screen; CategoryFragment sets the same shared flag to true.
        AppConfig.isCategoryScreen = false;
        View inflate = layoutInflater.inflate(R.layout.about, viewGroup, false);
        ((TextView) inflate.findViewById(R.id.text_version)).setText("Version " + AppConfig.versionName + AppConfig.versionSuffix + "G");
        ((TextView) inflate.findViewById(R.id.text_copyright)).setText("T-Brightleaf Studio");
        setHasOptionsMenu(true);
        this.helper = new AdHelper(getActivity());
        // Banner ads are hidden exactly when AppConfig.showAds is false.
        NavigationDrawerMain.setAdsHidden(!AppConfig.showAds);
        TextView textView = (TextView) inflate.findViewById(R.id.text_conn1);
        TextView textView2 = (TextView) inflate.findViewById(R.id.text_conn2);
        // Each label is followed directly by the number's Double text, e.g. label "Speed: " with
        // 1.5 gives "Speed: 1.5" and with 2 gives "Speed: 2.0".
        textView.setText(AppConfig.connLabel1 + Double.toString(AppConfig.connValue1));
        textView2.setText(AppConfig.connLabel2 + Double.toString(AppConfig.connValue2));
        this.aboutWebView = (WebView) inflate.findViewById(R.id.webView1);
        try {
            InputStream stream = getActivity().getAssets().open("disclaimer.html");
            // The buffer is sized by available() and filled by one read call, then decoded with
            // the platform default charset.
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            stream.close();
            this.aboutWebView.clearCache(true);
            // From API 24 the page is loaded through loadDataWithBaseURL with no base URL; older
            // versions use loadData with the same text and MIME type.
            if (Build.VERSION.SDK_INT >= 24) {
                this.aboutWebView.loadDataWithBaseURL(null, new String(bytes), "text/html;charset=UTF-8", "UTF-8", null);
            } else {
                this.aboutWebView.loadData(new String(bytes), "text/html;charset=UTF-8", "UTF-8");
            }
        } catch (IOException e) {
            // A failed read leaves the WebView empty; the error is printed and also logged through
            // AdHelper under the fragment and method names.
            AdHelper adHelper = this.helper;
            String message = e.toString();
            e.printStackTrace();
            adHelper.logError("Fragment_About", "onCreateView", message);
        }
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        // Destroying the WebView before super releases it while the fragment's view still exists;
        // the null check skips it when no WebView was stored.
        WebView webView = this.aboutWebView;
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroyView();
    }
}
