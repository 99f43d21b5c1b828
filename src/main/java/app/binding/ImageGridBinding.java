/*
 * Holds direct, typed references to 59 CustomSquareImageView views and 59 LinearLayout views on
 * top of the androidx data binding base class ViewDataBinding. A subclass supplies every view once
 * through the protected constructor. That constructor forwards the binding component, root view
 * and local field count to ViewDataBinding, then stores each view in a public final field. Callers
 * read those fields instead of searching the view tree. Nothing here checks or changes the
 * references, so each field holds exactly what the subclass passed.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.business.postermaker.view.CustomSquareImageView;

/**
 * The class is abstract, so it is never created directly; a subclass must call the protected
 * constructor with every view. Because each field is final, the set of referenced views is fixed
 * for the lifetime of the binding object.
 */
public abstract class ImageGridBinding extends ViewDataBinding {
  /**
   * The image fields are declared in text order of their names (1, 10, 11, ..., 19, 2, 20, ...),
   * not numeric order, so a field's position says nothing about its index. For example,
   * squareImage10 sits second here but is the tenth image parameter of the constructor.
   */
  public final CustomSquareImageView squareImage1;

  public final CustomSquareImageView squareImage10;

  public final CustomSquareImageView squareImage11;

  public final CustomSquareImageView squareImage12;

  public final CustomSquareImageView squareImage13;

  public final CustomSquareImageView squareImage14;

  public final CustomSquareImageView squareImage15;

  public final CustomSquareImageView squareImage16;

  public final CustomSquareImageView squareImage17;

  public final CustomSquareImageView squareImage18;

  public final CustomSquareImageView squareImage19;

  public final CustomSquareImageView squareImage2;

  public final CustomSquareImageView squareImage20;

  public final CustomSquareImageView squareImage21;

  public final CustomSquareImageView squareImage22;

  public final CustomSquareImageView squareImage23;

  public final CustomSquareImageView squareImage24;

  public final CustomSquareImageView squareImage25;

  public final CustomSquareImageView squareImage26;

  public final CustomSquareImageView squareImage27;

  public final CustomSquareImageView squareImage28;

  public final CustomSquareImageView squareImage29;

  public final CustomSquareImageView squareImage3;

  public final CustomSquareImageView squareImage30;

  public final CustomSquareImageView squareImage31;

  public final CustomSquareImageView squareImage32;

  public final CustomSquareImageView squareImage33;

  public final CustomSquareImageView squareImage34;

  public final CustomSquareImageView squareImage35;

  public final CustomSquareImageView squareImage36;

  public final CustomSquareImageView squareImage37;

  public final CustomSquareImageView squareImage38;

  public final CustomSquareImageView squareImage39;

  public final CustomSquareImageView squareImage4;

  public final CustomSquareImageView squareImage40;

  public final CustomSquareImageView squareImage41;

  public final CustomSquareImageView squareImage42;

  public final CustomSquareImageView squareImage43;

  public final CustomSquareImageView squareImage44;

  public final CustomSquareImageView squareImage45;

  public final CustomSquareImageView squareImage46;

  public final CustomSquareImageView squareImage47;

  public final CustomSquareImageView squareImage48;

  public final CustomSquareImageView squareImage49;

  /**
   * squareImage5 is directly followed by squareImage50 through squareImage59 because of the same
   * text sorting. The constructor still assigns squareImage5 fifth and squareImage50 fiftieth.
   */
  public final CustomSquareImageView squareImage5;

  public final CustomSquareImageView squareImage50;

  public final CustomSquareImageView squareImage51;

  public final CustomSquareImageView squareImage52;

  public final CustomSquareImageView squareImage53;

  public final CustomSquareImageView squareImage54;

  public final CustomSquareImageView squareImage55;

  public final CustomSquareImageView squareImage56;

  public final CustomSquareImageView squareImage57;

  public final CustomSquareImageView squareImage58;

  public final CustomSquareImageView squareImage59;

  public final CustomSquareImageView squareImage6;

  public final CustomSquareImageView squareImage7;

  public final CustomSquareImageView squareImage8;

  /**
   * squareImage9 closes the image group because "9" sorts after "59" as text. Together the
   * declarations cover indices 1 through 59 with no gaps or duplicates, matching the 59 image
   * parameters.
   */
  public final CustomSquareImageView squareImage9;

  /**
   * The LinearLayout fields repeat the same 1-to-59 numbering and the same text ordering as the
   * image fields. A shared number is only a naming link: the constructor stores each view
   * separately and never relates linearLayoutN to squareImageN or checks that one contains the
   * other.
   */
  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout10;

  public final LinearLayout linearLayout11;

  public final LinearLayout linearLayout12;

  public final LinearLayout linearLayout13;

  public final LinearLayout linearLayout14;

  public final LinearLayout linearLayout15;

  public final LinearLayout linearLayout16;

  public final LinearLayout linearLayout17;

  public final LinearLayout linearLayout18;

  public final LinearLayout linearLayout19;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout20;

  public final LinearLayout linearLayout21;

  public final LinearLayout linearLayout22;

  public final LinearLayout linearLayout23;

  public final LinearLayout linearLayout24;

  public final LinearLayout linearLayout25;

  public final LinearLayout linearLayout26;

  public final LinearLayout linearLayout27;

  public final LinearLayout linearLayout28;

  public final LinearLayout linearLayout29;

  public final LinearLayout linearLayout3;

  public final LinearLayout linearLayout30;

  public final LinearLayout linearLayout31;

  public final LinearLayout linearLayout32;

  public final LinearLayout linearLayout33;

  public final LinearLayout linearLayout34;

  public final LinearLayout linearLayout35;

  public final LinearLayout linearLayout36;

  public final LinearLayout linearLayout37;

  public final LinearLayout linearLayout38;

  public final LinearLayout linearLayout39;

  public final LinearLayout linearLayout4;

  public final LinearLayout linearLayout40;

  public final LinearLayout linearLayout41;

  public final LinearLayout linearLayout42;

  public final LinearLayout linearLayout43;

  public final LinearLayout linearLayout44;

  public final LinearLayout linearLayout45;

  public final LinearLayout linearLayout46;

  public final LinearLayout linearLayout47;

  public final LinearLayout linearLayout48;

  public final LinearLayout linearLayout49;

  public final LinearLayout linearLayout5;

  public final LinearLayout linearLayout50;

  public final LinearLayout linearLayout51;

  public final LinearLayout linearLayout52;

  public final LinearLayout linearLayout53;

  public final LinearLayout linearLayout54;

  public final LinearLayout linearLayout55;

  public final LinearLayout linearLayout56;

  public final LinearLayout linearLayout57;

  public final LinearLayout linearLayout58;

  public final LinearLayout linearLayout59;

  public final LinearLayout linearLayout6;

  public final LinearLayout linearLayout7;

  public final LinearLayout linearLayout8;

  /**
   * This is the last of 118 view fields in total, 59 of each type. Adding a view needs a field, a
   * constructor parameter and an assignment. A final field left unassigned stops the class from
   * compiling.
   */
  public final LinearLayout linearLayout9;

  /**
   * Parameter order is strictly numeric: squareImage1 to squareImage59, then linearLayout1 to
   * linearLayout59, after the three base-class arguments. The compiler rejects a view of the wrong
   * type in a slot. Two views of the same type swapped in the call still compile and silently
   * rebind fields; for example, passing the third layout where linearLayout2 belongs makes
   * linearLayout2 refer to it for good.
   */
  protected ImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSquareImageView squareImage1, CustomSquareImageView squareImage2,
      CustomSquareImageView squareImage3, CustomSquareImageView squareImage4,
      CustomSquareImageView squareImage5, CustomSquareImageView squareImage6,
      CustomSquareImageView squareImage7, CustomSquareImageView squareImage8,
      CustomSquareImageView squareImage9, CustomSquareImageView squareImage10,
      CustomSquareImageView squareImage11, CustomSquareImageView squareImage12,
      CustomSquareImageView squareImage13, CustomSquareImageView squareImage14,
      CustomSquareImageView squareImage15, CustomSquareImageView squareImage16,
      CustomSquareImageView squareImage17, CustomSquareImageView squareImage18,
      CustomSquareImageView squareImage19, CustomSquareImageView squareImage20,
      CustomSquareImageView squareImage21, CustomSquareImageView squareImage22,
      CustomSquareImageView squareImage23, CustomSquareImageView squareImage24,
      CustomSquareImageView squareImage25, CustomSquareImageView squareImage26,
      CustomSquareImageView squareImage27, CustomSquareImageView squareImage28,
      CustomSquareImageView squareImage29, CustomSquareImageView squareImage30,
      CustomSquareImageView squareImage31, CustomSquareImageView squareImage32,
      CustomSquareImageView squareImage33, CustomSquareImageView squareImage34,
      CustomSquareImageView squareImage35, CustomSquareImageView squareImage36,
      CustomSquareImageView squareImage37, CustomSquareImageView squareImage38,
      CustomSquareImageView squareImage39, CustomSquareImageView squareImage40,
      CustomSquareImageView squareImage41, CustomSquareImageView squareImage42,
      CustomSquareImageView squareImage43, CustomSquareImageView squareImage44,
      CustomSquareImageView squareImage45, CustomSquareImageView squareImage46,
      CustomSquareImageView squareImage47, CustomSquareImageView squareImage48,
      CustomSquareImageView squareImage49, CustomSquareImageView squareImage50,
      CustomSquareImageView squareImage51, CustomSquareImageView squareImage52,
      CustomSquareImageView squareImage53, CustomSquareImageView squareImage54,
      CustomSquareImageView squareImage55, CustomSquareImageView squareImage56,
      CustomSquareImageView squareImage57, CustomSquareImageView squareImage58,
      CustomSquareImageView squareImage59, LinearLayout linearLayout1, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5,
      LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8,
      LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11,
      LinearLayout linearLayout12, LinearLayout linearLayout13, LinearLayout linearLayout14,
      LinearLayout linearLayout15, LinearLayout linearLayout16, LinearLayout linearLayout17,
      LinearLayout linearLayout18, LinearLayout linearLayout19, LinearLayout linearLayout20,
      LinearLayout linearLayout21, LinearLayout linearLayout22, LinearLayout linearLayout23,
      LinearLayout linearLayout24, LinearLayout linearLayout25, LinearLayout linearLayout26,
      LinearLayout linearLayout27, LinearLayout linearLayout28, LinearLayout linearLayout29,
      LinearLayout linearLayout30, LinearLayout linearLayout31, LinearLayout linearLayout32,
      LinearLayout linearLayout33, LinearLayout linearLayout34, LinearLayout linearLayout35,
      LinearLayout linearLayout36, LinearLayout linearLayout37, LinearLayout linearLayout38,
      LinearLayout linearLayout39, LinearLayout linearLayout40, LinearLayout linearLayout41,
      LinearLayout linearLayout42, LinearLayout linearLayout43, LinearLayout linearLayout44,
      LinearLayout linearLayout45, LinearLayout linearLayout46, LinearLayout linearLayout47,
      LinearLayout linearLayout48, LinearLayout linearLayout49, LinearLayout linearLayout50,
      LinearLayout linearLayout51, LinearLayout linearLayout52, LinearLayout linearLayout53,
      LinearLayout linearLayout54, LinearLayout linearLayout55, LinearLayout linearLayout56,
      LinearLayout linearLayout57, LinearLayout linearLayout58, LinearLayout linearLayout59) {
    // Java requires this superclass call to run before any field assignment. The three underscore
    // arguments go to ViewDataBinding unchanged, and this class does not read them again.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the reference as given with no null check. A null argument therefore
    // leaves that public final field null permanently, and the failure shows only when a caller
    // dereferences it.
    this.squareImage1 = squareImage1;
    this.squareImage2 = squareImage2;
    this.squareImage3 = squareImage3;
    this.squareImage4 = squareImage4;
    this.squareImage5 = squareImage5;
    this.squareImage6 = squareImage6;
    this.squareImage7 = squareImage7;
    this.squareImage8 = squareImage8;
    this.squareImage9 = squareImage9;
    this.squareImage10 = squareImage10;
    this.squareImage11 = squareImage11;
    this.squareImage12 = squareImage12;
    this.squareImage13 = squareImage13;
    this.squareImage14 = squareImage14;
    this.squareImage15 = squareImage15;
    this.squareImage16 = squareImage16;
    this.squareImage17 = squareImage17;
    this.squareImage18 = squareImage18;
    this.squareImage19 = squareImage19;
    this.squareImage20 = squareImage20;
    this.squareImage21 = squareImage21;
    this.squareImage22 = squareImage22;
    this.squareImage23 = squareImage23;
    this.squareImage24 = squareImage24;
    this.squareImage25 = squareImage25;
    this.squareImage26 = squareImage26;
    this.squareImage27 = squareImage27;
    this.squareImage28 = squareImage28;
    this.squareImage29 = squareImage29;
    this.squareImage30 = squareImage30;
    this.squareImage31 = squareImage31;
    this.squareImage32 = squareImage32;
    this.squareImage33 = squareImage33;
    this.squareImage34 = squareImage34;
    this.squareImage35 = squareImage35;
    this.squareImage36 = squareImage36;
    this.squareImage37 = squareImage37;
    this.squareImage38 = squareImage38;
    this.squareImage39 = squareImage39;
    this.squareImage40 = squareImage40;
    this.squareImage41 = squareImage41;
    this.squareImage42 = squareImage42;
    this.squareImage43 = squareImage43;
    this.squareImage44 = squareImage44;
    this.squareImage45 = squareImage45;
    this.squareImage46 = squareImage46;
    this.squareImage47 = squareImage47;
    this.squareImage48 = squareImage48;
    this.squareImage49 = squareImage49;
    this.squareImage50 = squareImage50;
    this.squareImage51 = squareImage51;
    this.squareImage52 = squareImage52;
    this.squareImage53 = squareImage53;
    this.squareImage54 = squareImage54;
    this.squareImage55 = squareImage55;
    this.squareImage56 = squareImage56;
    this.squareImage57 = squareImage57;
    this.squareImage58 = squareImage58;
    // The image assignments run in numeric order from 1 to 59 and end here. Their order has no
    // effect, since each sets a distinct field and none reads another.
    this.squareImage59 = squareImage59;
    // The layout assignments follow the same pattern. Images and layouts are stored as separate
    // sets, so their relative order in the constructor does not change any field's value.
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.linearLayout15 = linearLayout15;
    this.linearLayout16 = linearLayout16;
    this.linearLayout17 = linearLayout17;
    this.linearLayout18 = linearLayout18;
    this.linearLayout19 = linearLayout19;
    this.linearLayout20 = linearLayout20;
    this.linearLayout21 = linearLayout21;
    this.linearLayout22 = linearLayout22;
    this.linearLayout23 = linearLayout23;
    this.linearLayout24 = linearLayout24;
    this.linearLayout25 = linearLayout25;
    this.linearLayout26 = linearLayout26;
    this.linearLayout27 = linearLayout27;
    this.linearLayout28 = linearLayout28;
    this.linearLayout29 = linearLayout29;
    this.linearLayout30 = linearLayout30;
    this.linearLayout31 = linearLayout31;
    this.linearLayout32 = linearLayout32;
    this.linearLayout33 = linearLayout33;
    this.linearLayout34 = linearLayout34;
    this.linearLayout35 = linearLayout35;
    this.linearLayout36 = linearLayout36;
    this.linearLayout37 = linearLayout37;
    this.linearLayout38 = linearLayout38;
    this.linearLayout39 = linearLayout39;
    this.linearLayout40 = linearLayout40;
    this.linearLayout41 = linearLayout41;
    this.linearLayout42 = linearLayout42;
    this.linearLayout43 = linearLayout43;
    this.linearLayout44 = linearLayout44;
    this.linearLayout45 = linearLayout45;
    this.linearLayout46 = linearLayout46;
    this.linearLayout47 = linearLayout47;
    this.linearLayout48 = linearLayout48;
    this.linearLayout49 = linearLayout49;
    this.linearLayout50 = linearLayout50;
    this.linearLayout51 = linearLayout51;
    this.linearLayout52 = linearLayout52;
    this.linearLayout53 = linearLayout53;
    this.linearLayout54 = linearLayout54;
    this.linearLayout55 = linearLayout55;
    this.linearLayout56 = linearLayout56;
    this.linearLayout57 = linearLayout57;
    this.linearLayout58 = linearLayout58;
    // After this last assignment all 118 fields are set and construction is complete. The fields
    // are public, so any holder of the binding can call methods on these views, but the references
    // themselves can never be replaced.
    this.linearLayout59 = linearLayout59;
  }
}
