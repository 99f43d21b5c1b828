/*
 * Shows a grid of size buttons and reports each click to the hosting activity through
 * SizeOptionsListener. onCreateView inflates the layout, takes the activity as the listener and
 * registers this fragment as the click handler on every button. onClick then passes the clicked
 * view's tag text to onStandardSizeClicked for the six size_btn0x buttons, or to
 * onOtherSizeClicked for all others. When the view or the fragment is destroyed, clearMemory
 * empties Glide's disk cache on a new thread and its memory cache on the calling thread, then
 * requests finalization and garbage collection.
 */
package app.sizepicker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.ImageGridBinding;

import com.bumptech.glide.Glide;
import com.business.postermaker.R;

public class SizeOptionsFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView and null before it; onClick depends on it being set.
     */
    SizeOptionsListener listener;
    /**
     * Root of the inflated grid, kept so the buttons can be looked up.
     */
    View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false, since the fragment returns the view and the container
        // adds it; only the root of the binding is kept.
        rootView = ((ImageGridBinding) DataBindingUtil.inflate(inflater, R.layout.size_options_grid, container, false)).getRoot();
        // The activity must implement SizeOptionsListener, or this cast throws a
        // ClassCastException.
        listener = (SizeOptionsListener) getActivity();

        // These six buttons reach onStandardSizeClicked in onClick. Each id has to exist in
        // size_options_grid, or findViewById returns null and this call throws a
        // NullPointerException.
        rootView.findViewById(R.id.size_btn01).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn02).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn03).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn04).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn05).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn06).setOnClickListener(this);
        // Buttons 1 to 52 and size_btnwattpad go to onOtherSizeClicked. A new button needs both a
        // registration here and a case in onClick, or its clicks do nothing.
        rootView.findViewById(R.id.size_btn1).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn2).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn3).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn4).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn5).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn6).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn7).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn8).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn9).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn10).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn11).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn12).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn13).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn14).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn15).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn16).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn17).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn18).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn19).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn20).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn21).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn22).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn23).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn24).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn25).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn26).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn27).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn28).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn29).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn30).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn31).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn32).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn33).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn34).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn35).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn36).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn37).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn38).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn39).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn40).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn41).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn42).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn43).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn44).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn45).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn46).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn47).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn48).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn49).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn50).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn51).setOnClickListener(this);
        rootView.findViewById(R.id.size_btn52).setOnClickListener(this);


        // Registered with the numbered buttons and handled by the same case group in onClick.
        rootView.findViewById(R.id.size_btnwattpad).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clearMemory runs on every onDestroy call, as it also does from onDestroyView.
        clearMemory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // In the fragment lifecycle onDestroyView runs before onDestroy, so a normal teardown
        // clears the caches twice in a row.
        clearMemory();
    }

    // Clears the image cache on a worker thread and in memory here, then asks for a GC. The
    // worker keeps the activity read here, as the fragment may be detached before it runs.
    public void clearMemory() {
        try {
            final Context context = getActivity();
            new Thread(new Runnable() {
                public void run() {
                    try {
                        // Glide requires clearDiskCache to be called off the main thread, which is
                        // why it runs on this new thread.
                        Glide.get(context).clearDiskCache();
                        // The sleep comes after clearDiskCache(), so it only delays the thread's exit. An
                        // interrupt is printed and ignored.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            // Glide requires clearMemory to be called on the main thread, so it stays on the
            // calling thread.
            Glide.get(getActivity()).clearMemory();
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
        // Finalization and both gc calls are only requests to the runtime; System.gc() makes the
        // same request as Runtime.getRuntime().gc().
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Does nothing beyond the default handling; no request codes are checked here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Views whose ids match no case are ignored.
        switch (v.getId()) {


            case R.id.size_btn01:
            case R.id.size_btn02:
            case R.id.size_btn03:
            case R.id.size_btn04:
            case R.id.size_btn05:
            case R.id.size_btn06:
                // Each of these buttons must carry a tag in the layout, or getTag() returns null
                // and toString() throws a NullPointerException.
                listener.onStandardSizeClicked(v.getTag().toString());
                break;
            case R.id.size_btn1:
            case R.id.size_btn2:
            case R.id.size_btn3:
            case R.id.size_btn4:
            case R.id.size_btn5:
            case R.id.size_btn6:
            case R.id.size_btn7:
            case R.id.size_btn8:
            case R.id.size_btn9:
            case R.id.size_btn10:
            case R.id.size_btn11:
            case R.id.size_btn12:
            case R.id.size_btn13:
            case R.id.size_btn14:
            case R.id.size_btn15:
            case R.id.size_btn16:
            case R.id.size_btn17:
            case R.id.size_btn18:
            case R.id.size_btn19:
            case R.id.size_btn20:
            case R.id.size_btn21:
            case R.id.size_btn22:
            case R.id.size_btn23:
            case R.id.size_btn24:
            case R.id.size_btn25:
            case R.id.size_btn26:
            case R.id.size_btn27:
            case R.id.size_btn28:
            case R.id.size_btn29:
            case R.id.size_btn30:
            case R.id.size_btn31:
            case R.id.size_btn32:
            case R.id.size_btn33:
            case R.id.size_btn34:
            case R.id.size_btn35:
            case R.id.size_btn36:
            case R.id.size_btn37:
            case R.id.size_btn38:
            case R.id.size_btn39:
            case R.id.size_btn40:
            case R.id.size_btn41:
            case R.id.size_btn42:
            case R.id.size_btn43:
            case R.id.size_btn44:
            case R.id.size_btn45:
            case R.id.size_btn46:
            case R.id.size_btn47:
            case R.id.size_btn48:
            case R.id.size_btn49:
            case R.id.size_btn50:
            case R.id.size_btn51:
            case R.id.size_btn52:
            case R.id.size_btnwattpad:
                // As with the standard sizes, the tag text is the only value sent, so it is what
                // identifies the size to the listener.
                listener.onOtherSizeClicked(v.getTag().toString());
                break;
        }
    }
}
