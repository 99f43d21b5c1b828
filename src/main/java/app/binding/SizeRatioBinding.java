/*
 * Builds the view binding for a grid of fixed picture tiles. It collects 59 square image views, 59
 * linear layouts and a root RelativeLayout from an inflated view tree, then sets a fixed drawable
 * as the background of every image view. The public constructor locates the views with
 * ViewDataBinding.mapBindings, using the id table filled in the static block, and the private
 * constructor hands them to ImageGridBinding. Construction ends with invalidateAll, which sets the
 * single dirty bit and requests a rebind; executeBindings later takes and clears that bit and
 * applies the backgrounds. The dirty bits are read and written only while holding the lock on
 * this.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import com.business.postermaker.R;
import resources.ContextResources;

/**
 * Concrete binding beneath ImageGridBinding. The superclass receives the views, while this class
 * keeps the dirty-bit bookkeeping and the single binding pass that sets backgrounds. It declares
 * no variables or observed fields, so within this class invalidateAll is the only code that sets a
 * dirty bit.
 */
public class SizeRatioBinding extends ImageGridBinding {

    /**
     * Maps layout view ids to slots in the bindings array, for views found by id rather than by
     * binding tag. It is filled once in the static block, which runs when the class loads and so
     * before any constructor. Nothing else in this class writes to it, so every instance shares
     * the same 59 entries, covering slots 60 to 118.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root RelativeLayout taken from slot 0 of the bindings array. It is held by the binding so
     * its tag can be cleared at construction.
     */
    private final RelativeLayout mboundView0;
    /**
     * Pending-work bits, where 0x1 means the backgrounds still have to be applied. The initial -1
     * has every bit set, but the constructor's closing call to invalidateAll replaces it with 0x1.
     * Every read and write below happens inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Entry point for an already inflated root view. Java requires the super call to come first,
     * so the view array is built in this constructor and passed on to the private one, which can
     * then use it in its own super call.
     */
    public SizeRatioBinding(DataBindingComponent bindingComponent, View root) {
        // Allocates 119 slots: slot 0 for the root, 1 to 59 for the image views, and 60 to 118 for
        // the layouts named in the id table. 1 + 59 + 59 = 119, so adding a view means raising
        // this size. The null argument passes no included layouts to resolve.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 119, null, sViewsWithIds));
    }

    /**
     * Receives the filled array and casts each slot to its view type before handing it to the
     * superclass. The 0 passed to super is the count of locally observed fields, and this binding
     * observes none. A slot holding a view of another type throws ClassCastException here.
     */
    private SizeRatioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the text order of the id names, not slot order. The layouts run
        // size_btn01 to size_btn06 (slots 60 to 65), size_btn1 (67), size_btn10 to size_btn19 (76
        // to 85), size_btn2 (68), and so on, with slot 66 passed last. The image arguments mirror
        // this: each image slot plus 59 gives the layout at the same position. For example,
        // position seven pairs bindings[8] with bindings[67], and the last position pairs
        // bindings[7] with bindings[66]. Swapping entries in either list hands views to different
        // superclass parameters.
        super(bindingComponent, root, 0
                , (com.business.postermaker.view.CustomSquareImageView) bindings[1]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[2]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[3]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[4]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[5]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[6]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[8]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[17]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[18]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[19]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[20]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[21]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[22]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[23]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[24]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[25]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[26]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[9]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[27]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[28]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[29]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[30]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[31]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[32]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[33]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[34]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[35]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[36]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[10]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[37]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[38]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[39]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[40]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[41]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[42]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[43]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[44]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[45]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[46]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[11]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[47]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[48]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[49]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[50]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[51]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[52]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[53]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[54]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[55]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[56]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[12]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[57]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[58]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[59]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[13]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[14]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[15]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[16]
                , (com.business.postermaker.view.CustomSquareImageView) bindings[7]
                , (LinearLayout) bindings[60]
                , (LinearLayout) bindings[61]
                , (LinearLayout) bindings[62]
                , (LinearLayout) bindings[63]
                , (LinearLayout) bindings[64]
                , (LinearLayout) bindings[65]
                , (LinearLayout) bindings[67]
                , (LinearLayout) bindings[76]
                , (LinearLayout) bindings[77]
                , (LinearLayout) bindings[78]
                , (LinearLayout) bindings[79]
                , (LinearLayout) bindings[80]
                , (LinearLayout) bindings[81]
                , (LinearLayout) bindings[82]
                , (LinearLayout) bindings[83]
                , (LinearLayout) bindings[84]
                , (LinearLayout) bindings[85]
                , (LinearLayout) bindings[68]
                , (LinearLayout) bindings[86]
                , (LinearLayout) bindings[87]
                , (LinearLayout) bindings[88]
                , (LinearLayout) bindings[89]
                , (LinearLayout) bindings[90]
                , (LinearLayout) bindings[91]
                , (LinearLayout) bindings[92]
                , (LinearLayout) bindings[93]
                , (LinearLayout) bindings[94]
                , (LinearLayout) bindings[95]
                , (LinearLayout) bindings[69]
                , (LinearLayout) bindings[96]
                , (LinearLayout) bindings[97]
                , (LinearLayout) bindings[98]
                , (LinearLayout) bindings[99]
                , (LinearLayout) bindings[100]
                , (LinearLayout) bindings[101]
                , (LinearLayout) bindings[102]
                , (LinearLayout) bindings[103]
                , (LinearLayout) bindings[104]
                , (LinearLayout) bindings[105]
                , (LinearLayout) bindings[70]
                , (LinearLayout) bindings[106]
                , (LinearLayout) bindings[107]
                , (LinearLayout) bindings[108]
                , (LinearLayout) bindings[109]
                , (LinearLayout) bindings[110]
                , (LinearLayout) bindings[111]
                , (LinearLayout) bindings[112]
                , (LinearLayout) bindings[113]
                , (LinearLayout) bindings[114]
                , (LinearLayout) bindings[115]
                , (LinearLayout) bindings[71]
                , (LinearLayout) bindings[116]
                , (LinearLayout) bindings[117]
                , (LinearLayout) bindings[118]
                , (LinearLayout) bindings[72]
                , (LinearLayout) bindings[73]
                , (LinearLayout) bindings[74]
                , (LinearLayout) bindings[75]
                , (LinearLayout) bindings[66]
        );
        // Clears the tag on each image view now that its view has been captured, so the tag no
        // longer holds the marker used to find it. The run continues without gaps through
        // squareImage59.
        this.squareImage1.setTag(null);
        this.squareImage2.setTag(null);
        this.squareImage3.setTag(null);
        this.squareImage4.setTag(null);
        this.squareImage5.setTag(null);
        this.squareImage6.setTag(null);
        this.squareImage7.setTag(null);
        this.squareImage8.setTag(null);
        this.squareImage9.setTag(null);
        this.squareImage10.setTag(null);
        this.squareImage11.setTag(null);
        this.squareImage12.setTag(null);
        this.squareImage13.setTag(null);
        this.squareImage14.setTag(null);
        this.squareImage15.setTag(null);
        this.squareImage16.setTag(null);
        this.squareImage17.setTag(null);
        this.squareImage18.setTag(null);
        this.squareImage19.setTag(null);
        this.squareImage20.setTag(null);
        this.squareImage21.setTag(null);
        this.squareImage22.setTag(null);
        this.squareImage23.setTag(null);
        this.squareImage24.setTag(null);
        this.squareImage25.setTag(null);
        this.squareImage26.setTag(null);
        this.squareImage27.setTag(null);
        this.squareImage28.setTag(null);
        this.squareImage29.setTag(null);
        this.squareImage30.setTag(null);
        this.squareImage31.setTag(null);
        this.squareImage32.setTag(null);
        this.squareImage33.setTag(null);
        this.squareImage34.setTag(null);
        this.squareImage35.setTag(null);
        this.squareImage36.setTag(null);
        this.squareImage37.setTag(null);
        this.squareImage38.setTag(null);
        this.squareImage39.setTag(null);
        this.squareImage40.setTag(null);
        this.squareImage41.setTag(null);
        this.squareImage42.setTag(null);
        this.squareImage43.setTag(null);
        this.squareImage44.setTag(null);
        this.squareImage45.setTag(null);
        this.squareImage46.setTag(null);
        this.squareImage47.setTag(null);
        this.squareImage48.setTag(null);
        this.squareImage49.setTag(null);
        this.squareImage50.setTag(null);
        this.squareImage51.setTag(null);
        this.squareImage52.setTag(null);
        this.squareImage53.setTag(null);
        this.squareImage54.setTag(null);
        this.squareImage55.setTag(null);
        this.squareImage56.setTag(null);
        this.squareImage57.setTag(null);
        this.squareImage58.setTag(null);
        this.squareImage59.setTag(null);
        // Slot 0 is the root. Because of this cast, construction fails if the layout's root is
        // anything other than a RelativeLayout.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared like the image views' tags.
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Marks the backgrounds dirty and requests a pass. The drawables are set by
        // executeBindings when that pass runs, not by this line.
        invalidateAll();
    }

    /**
     * Forces a full rebind. The single dirty bit is set inside the lock, and requestRebind is
     * called after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough because 0x1 is the only bit this class
            // tests. Any earlier value, including the initial -1, is replaced by it.
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass that will run executeBindings and consume the bit just set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is set. For example, it returns true right
        // after construction (flags 0x1) until executeBindings zeroes them. No child bindings are
        // consulted.
        synchronized (this) {
            // Any nonzero value counts, so an initial -1 would also report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the flags were seen as 0 inside the lock. The answer can be outdated
        // as soon as the lock is released, if invalidateAll runs on another thread.
        return false;
    }

    /**
     * Runs one binding pass. The flags are copied and zeroed in a single locked step. An
     * invalidateAll arriving during the pass sets the bit again and leads to a later pass instead
     * of being lost. Zeroing after the work instead could erase such a request.
     */
    @Override
    protected void executeBindings() {
        // Local snapshot, so the work below runs without holding the lock.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed before the work, so hasPendingBindings returns false while backgrounds are
            // still being applied in this pass.
            mDirtyFlags = 0;
        }
        // When the bit is set, all 59 image views receive their backgrounds. When the snapshot is
        // 0 (for example, a second call with no invalidateAll in between), nothing is touched. The
        // drawables are fixed resource ids, so repeating the pass only reapplies the same images.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each drawable is resolved with ContextResources.getDrawable using the target view's
            // own context, then passed to BindingAdapters.setBackground. The image-to-drawable
            // pairing is fixed in this block and not read from any data.
            BindingAdapters.setBackground(this.squareImage1, ContextResources.getDrawable(squareImage1.getContext(), R.drawable.ratio_1));
            BindingAdapters.setBackground(this.squareImage2, ContextResources.getDrawable(squareImage2.getContext(), R.drawable.ratio_2));
            BindingAdapters.setBackground(this.squareImage3, ContextResources.getDrawable(squareImage3.getContext(), R.drawable.ratio_3));
            BindingAdapters.setBackground(this.squareImage4, ContextResources.getDrawable(squareImage4.getContext(), R.drawable.ratio_4));
            BindingAdapters.setBackground(this.squareImage5, ContextResources.getDrawable(squareImage5.getContext(), R.drawable.ratio_5));
            BindingAdapters.setBackground(this.squareImage6, ContextResources.getDrawable(squareImage6.getContext(), R.drawable.ratio_6));
            BindingAdapters.setBackground(this.squareImage7, ContextResources.getDrawable(squareImage7.getContext(), R.drawable.fb_1));
            BindingAdapters.setBackground(this.squareImage8, ContextResources.getDrawable(squareImage8.getContext(), R.drawable.you_1));
            BindingAdapters.setBackground(this.squareImage9, ContextResources.getDrawable(squareImage9.getContext(), R.drawable.you_2));
            BindingAdapters.setBackground(this.squareImage10, ContextResources.getDrawable(squareImage10.getContext(), R.drawable.you_3));
            BindingAdapters.setBackground(this.squareImage11, ContextResources.getDrawable(squareImage11.getContext(), R.drawable.twi_1));
            BindingAdapters.setBackground(this.squareImage12, ContextResources.getDrawable(squareImage12.getContext(), R.drawable.twi_2));
            BindingAdapters.setBackground(this.squareImage13, ContextResources.getDrawable(squareImage13.getContext(), R.drawable.twi_3));
            BindingAdapters.setBackground(this.squareImage14, ContextResources.getDrawable(squareImage14.getContext(), R.drawable.link_1));
            BindingAdapters.setBackground(this.squareImage15, ContextResources.getDrawable(squareImage15.getContext(), R.drawable.link_2));
            BindingAdapters.setBackground(this.squareImage16, ContextResources.getDrawable(squareImage16.getContext(), R.drawable.link_3));
            BindingAdapters.setBackground(this.squareImage17, ContextResources.getDrawable(squareImage17.getContext(), R.drawable.twitch_1));
            BindingAdapters.setBackground(this.squareImage18, ContextResources.getDrawable(squareImage18.getContext(), R.drawable.fb_2));
            BindingAdapters.setBackground(this.squareImage19, ContextResources.getDrawable(squareImage19.getContext(), R.drawable.twitch_2));
            BindingAdapters.setBackground(this.squareImage20, ContextResources.getDrawable(squareImage20.getContext(), R.drawable.twitch_3));
            BindingAdapters.setBackground(this.squareImage21, ContextResources.getDrawable(squareImage21.getContext(), R.drawable.paper_1));
            BindingAdapters.setBackground(this.squareImage22, ContextResources.getDrawable(squareImage22.getContext(), R.drawable.paper_2));
            BindingAdapters.setBackground(this.squareImage23, ContextResources.getDrawable(squareImage23.getContext(), R.drawable.paper_3));
            BindingAdapters.setBackground(this.squareImage24, ContextResources.getDrawable(squareImage24.getContext(), R.drawable.letter_1));
            BindingAdapters.setBackground(this.squareImage25, ContextResources.getDrawable(squareImage25.getContext(), R.drawable.letter_2));
            BindingAdapters.setBackground(this.squareImage26, ContextResources.getDrawable(squareImage26.getContext(), R.drawable.letter_3));
            BindingAdapters.setBackground(this.squareImage27, ContextResources.getDrawable(squareImage27.getContext(), R.drawable.device_1));
            BindingAdapters.setBackground(this.squareImage28, ContextResources.getDrawable(squareImage28.getContext(), R.drawable.device_2));
            BindingAdapters.setBackground(this.squareImage29, ContextResources.getDrawable(squareImage29.getContext(), R.drawable.fb_3));
            BindingAdapters.setBackground(this.squareImage30, ContextResources.getDrawable(squareImage30.getContext(), R.drawable.desk_1));
            BindingAdapters.setBackground(this.squareImage31, ContextResources.getDrawable(squareImage31.getContext(), R.drawable.desk_2));
            BindingAdapters.setBackground(this.squareImage32, ContextResources.getDrawable(squareImage32.getContext(), R.drawable.desk_3));
            BindingAdapters.setBackground(this.squareImage33, ContextResources.getDrawable(squareImage33.getContext(), R.drawable.logo_l_1));
            BindingAdapters.setBackground(this.squareImage34, ContextResources.getDrawable(squareImage34.getContext(), R.drawable.logo_g_2));
            BindingAdapters.setBackground(this.squareImage35, ContextResources.getDrawable(squareImage35.getContext(), R.drawable.logo_f_3));
            BindingAdapters.setBackground(this.squareImage36, ContextResources.getDrawable(squareImage36.getContext(), R.drawable.logo_t_4));
            BindingAdapters.setBackground(this.squareImage37, ContextResources.getDrawable(squareImage37.getContext(), R.drawable.logo_li_5));
            BindingAdapters.setBackground(this.squareImage38, ContextResources.getDrawable(squareImage38.getContext(), R.drawable.google_1));
            BindingAdapters.setBackground(this.squareImage39, ContextResources.getDrawable(squareImage39.getContext(), R.drawable.google_2));
            BindingAdapters.setBackground(this.squareImage40, ContextResources.getDrawable(squareImage40.getContext(), R.drawable.fb_4));
            BindingAdapters.setBackground(this.squareImage41, ContextResources.getDrawable(squareImage41.getContext(), R.drawable.google_3));
            BindingAdapters.setBackground(this.squareImage42, ContextResources.getDrawable(squareImage42.getContext(), R.drawable.tumblr_1));
            BindingAdapters.setBackground(this.squareImage43, ContextResources.getDrawable(squareImage43.getContext(), R.drawable.tumblr_2));
            BindingAdapters.setBackground(this.squareImage44, ContextResources.getDrawable(squareImage44.getContext(), R.drawable.pinterest_1));
            BindingAdapters.setBackground(this.squareImage45, ContextResources.getDrawable(squareImage45.getContext(), R.drawable.pinterest_2));
            BindingAdapters.setBackground(this.squareImage46, ContextResources.getDrawable(squareImage46.getContext(), R.drawable.pinterest_3));
            BindingAdapters.setBackground(this.squareImage47, ContextResources.getDrawable(squareImage47.getContext(), R.drawable.present_1));
            BindingAdapters.setBackground(this.squareImage48, ContextResources.getDrawable(squareImage48.getContext(), R.drawable.present_2));
            BindingAdapters.setBackground(this.squareImage49, ContextResources.getDrawable(squareImage49.getContext(), R.drawable.present_3));
            BindingAdapters.setBackground(this.squareImage50, ContextResources.getDrawable(squareImage50.getContext(), R.drawable.info_1));
            BindingAdapters.setBackground(this.squareImage51, ContextResources.getDrawable(squareImage51.getContext(), R.drawable.fb_5));
            BindingAdapters.setBackground(this.squareImage52, ContextResources.getDrawable(squareImage52.getContext(), R.drawable.info_2));
            BindingAdapters.setBackground(this.squareImage53, ContextResources.getDrawable(squareImage53.getContext(), R.drawable.info_3));
            BindingAdapters.setBackground(this.squareImage54, ContextResources.getDrawable(squareImage54.getContext(), R.drawable.info_4));
            BindingAdapters.setBackground(this.squareImage55, ContextResources.getDrawable(squareImage55.getContext(), R.drawable.fb_6));
            BindingAdapters.setBackground(this.squareImage56, ContextResources.getDrawable(squareImage56.getContext(), R.drawable.ins_1));
            BindingAdapters.setBackground(this.squareImage57, ContextResources.getDrawable(squareImage57.getContext(), R.drawable.ins_2));
            BindingAdapters.setBackground(this.squareImage58, ContextResources.getDrawable(squareImage58.getContext(), R.drawable.ins_3));
            // Last of the 59 assignments, one per image view from squareImage1 to squareImage59
            // with no gaps. The order here matches the setTag(null) run in the private
            // constructor.
            BindingAdapters.setBackground(this.squareImage59, ContextResources.getDrawable(squareImage59.getContext(), R.drawable.w_tta));
        }
    }

    static {
        // Runs once when the class loads. The table is therefore complete before the public
        // constructor passes it to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Slots 60 to 65 go to the zero-prefixed ids size_btn01 to size_btn06, which are also the
        // first six layouts in the constructor's argument list.
        sViewsWithIds.put(R.id.size_btn01, 60);
        sViewsWithIds.put(R.id.size_btn02, 61);
        sViewsWithIds.put(R.id.size_btn03, 62);
        sViewsWithIds.put(R.id.size_btn04, 63);
        sViewsWithIds.put(R.id.size_btn05, 64);
        sViewsWithIds.put(R.id.size_btn06, 65);
        // Slot 66 is assigned between the zero-prefixed ids and size_btn1, yet the constructor
        // passes bindings[66] as its last layout. Slot number and argument position therefore
        // differ for this id.
        sViewsWithIds.put(R.id.size_btnwattpad, 66);
        // size_btn1 to size_btn52 take consecutive slots 67 to 118, so slot = 66 + n. For example,
        // size_btn10 maps to 76 and size_btn52 to 118.
        sViewsWithIds.put(R.id.size_btn1, 67);
        sViewsWithIds.put(R.id.size_btn2, 68);
        sViewsWithIds.put(R.id.size_btn3, 69);
        sViewsWithIds.put(R.id.size_btn4, 70);
        sViewsWithIds.put(R.id.size_btn5, 71);
        sViewsWithIds.put(R.id.size_btn6, 72);
        sViewsWithIds.put(R.id.size_btn7, 73);
        sViewsWithIds.put(R.id.size_btn8, 74);
        sViewsWithIds.put(R.id.size_btn9, 75);
        // size_btn10 maps to 76, which the constructor passes right after slot 67 because its id
        // name sorts directly after size_btn1.
        sViewsWithIds.put(R.id.size_btn10, 76);
        sViewsWithIds.put(R.id.size_btn11, 77);
        sViewsWithIds.put(R.id.size_btn12, 78);
        sViewsWithIds.put(R.id.size_btn13, 79);
        sViewsWithIds.put(R.id.size_btn14, 80);
        sViewsWithIds.put(R.id.size_btn15, 81);
        sViewsWithIds.put(R.id.size_btn16, 82);
        sViewsWithIds.put(R.id.size_btn17, 83);
        sViewsWithIds.put(R.id.size_btn18, 84);
        sViewsWithIds.put(R.id.size_btn19, 85);
        // size_btn20 maps to 86, which follows slot 68 (size_btn2) in the constructor's argument
        // list.
        sViewsWithIds.put(R.id.size_btn20, 86);
        sViewsWithIds.put(R.id.size_btn21, 87);
        sViewsWithIds.put(R.id.size_btn22, 88);
        sViewsWithIds.put(R.id.size_btn23, 89);
        sViewsWithIds.put(R.id.size_btn24, 90);
        sViewsWithIds.put(R.id.size_btn25, 91);
        sViewsWithIds.put(R.id.size_btn26, 92);
        sViewsWithIds.put(R.id.size_btn27, 93);
        sViewsWithIds.put(R.id.size_btn28, 94);
        sViewsWithIds.put(R.id.size_btn29, 95);
        sViewsWithIds.put(R.id.size_btn30, 96);
        sViewsWithIds.put(R.id.size_btn31, 97);
        sViewsWithIds.put(R.id.size_btn32, 98);
        sViewsWithIds.put(R.id.size_btn33, 99);
        sViewsWithIds.put(R.id.size_btn34, 100);
        sViewsWithIds.put(R.id.size_btn35, 101);
        sViewsWithIds.put(R.id.size_btn36, 102);
        sViewsWithIds.put(R.id.size_btn37, 103);
        sViewsWithIds.put(R.id.size_btn38, 104);
        sViewsWithIds.put(R.id.size_btn39, 105);
        sViewsWithIds.put(R.id.size_btn40, 106);
        sViewsWithIds.put(R.id.size_btn41, 107);
        sViewsWithIds.put(R.id.size_btn42, 108);
        sViewsWithIds.put(R.id.size_btn43, 109);
        sViewsWithIds.put(R.id.size_btn44, 110);
        sViewsWithIds.put(R.id.size_btn45, 111);
        sViewsWithIds.put(R.id.size_btn46, 112);
        sViewsWithIds.put(R.id.size_btn47, 113);
        sViewsWithIds.put(R.id.size_btn48, 114);
        sViewsWithIds.put(R.id.size_btn49, 115);
        sViewsWithIds.put(R.id.size_btn50, 116);
        sViewsWithIds.put(R.id.size_btn51, 117);
        // Slot 118 is the last index of the 119-slot array allocated in the public constructor. A
        // further id here would also need a larger size there and a new layout argument in the
        // private constructor.
        sViewsWithIds.put(R.id.size_btn52, 118);
    }
}
