/*
 * Wraps the views of the fragment_more layout: thirty-four children (four ConstraintLayouts,
 * thirteen ImageViews and seventeen TextViews) plus the private root. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks each child up by id in alphabetical
 * order, the same order as the fields and constructor parameters. It constructs the binding only
 * when every lookup succeeds. Otherwise it throws a NullPointerException naming the first id not
 * found, and every field is final once construction returns.
 */
package itech.pdfreader.editor.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itech.pdfreader.editor.creator.R;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * The root handed to bind. It is cast to ConstraintLayout only in the final constructor call, so
   * a root of another class passes all thirty-four lookups and then throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own id among the root's children. Although it shares the root's class, it is a
   * separate view from rootView, as are docConverterContainer, pdfConverterContainer and
   * toolsContainer.
   */
  @NonNull
  public final ConstraintLayout aiItemConstraint;

  @NonNull
  public final TextView aiModuleTitle;

  /**
   * Image and text views come in pairs with separate ids, such as chatPdfImageView and
   * chatPdfTextView. The layout must contain both, or bind fails on whichever comes first
   * alphabetically.
   */
  @NonNull
  public final ImageView chatPdfImageView;

  @NonNull
  public final TextView chatPdfTextView;

  /**
   * compressedFiles and convertedFiles are ImageViews despite names without a type suffix. Their
   * TextView counterparts carry a tv prefix instead, tvCompressedFiles and tvConvertedFiles.
   */
  @NonNull
  public final ImageView compressedFiles;

  @NonNull
  public final ImageView convertedFiles;

  @NonNull
  public final ConstraintLayout docConverterContainer;

  @NonNull
  public final TextView docConverterTV;

  @NonNull
  public final ImageView excelToPdf;

  @NonNull
  public final ImageView pdfCompressor;

  @NonNull
  public final ConstraintLayout pdfConverterContainer;

  @NonNull
  public final TextView pdfConverterTV;

  @NonNull
  public final ImageView pdfPassword;

  @NonNull
  public final ImageView pdfToExcel;

  /**
   * Spelled pdfToPPt to match R.id.pdfToPPt, while its TextView counterpart is tvPdfToPpt. bind
   * reads each id under its own spelling, so renaming either field means renaming the layout id
   * too.
   */
  @NonNull
  public final ImageView pdfToPPt;

  @NonNull
  public final ImageView pdfToWord;

  @NonNull
  public final TextView pdfToolsTV;

  @NonNull
  public final ImageView pptToPdf;

  @NonNull
  public final ImageView summarizeExcelImageView;

  @NonNull
  public final TextView summarizeExcelTextView;

  @NonNull
  public final ImageView summarizePdfImageView;

  @NonNull
  public final TextView summarizePdfTextView;

  @NonNull
  public final ConstraintLayout toolsContainer;

  /**
   * From here down to tvWordToPdf every field is a TextView with a tv prefix. Each sits beside an
   * ImageView of the same base name that is looked up under its own id.
   */
  @NonNull
  public final TextView tvCompressedFiles;

  @NonNull
  public final TextView tvConvertedFiles;

  @NonNull
  public final TextView tvExcelToPdf;

  @NonNull
  public final TextView tvPdfCompressor;

  @NonNull
  public final TextView tvPdfPassword;

  @NonNull
  public final TextView tvPdfToExcel;

  @NonNull
  public final TextView tvPdfToPpt;

  @NonNull
  public final TextView tvPdfToWord;

  @NonNull
  public final TextView tvPptToPdf;

  @NonNull
  public final TextView tvWordToPdf;

  /**
   * Last in field, parameter and lookup order. A missing wordToPdf is reported only when all
   * thirty-three earlier lookups succeeded.
   */
  @NonNull
  public final ImageView wordToPdf;

  /**
   * Takes thirty-five positional arguments, and thirteen of them are ImageViews and seventeen
   * TextViews. Swapping two arguments of the same type would compile and silently bind the wrong
   * views, so this order must match the call at the end of bind.
   */
  private FragmentMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aiItemConstraint, @NonNull TextView aiModuleTitle,
      @NonNull ImageView chatPdfImageView, @NonNull TextView chatPdfTextView,
      @NonNull ImageView compressedFiles, @NonNull ImageView convertedFiles,
      @NonNull ConstraintLayout docConverterContainer, @NonNull TextView docConverterTV,
      @NonNull ImageView excelToPdf, @NonNull ImageView pdfCompressor,
      @NonNull ConstraintLayout pdfConverterContainer, @NonNull TextView pdfConverterTV,
      @NonNull ImageView pdfPassword, @NonNull ImageView pdfToExcel, @NonNull ImageView pdfToPPt,
      @NonNull ImageView pdfToWord, @NonNull TextView pdfToolsTV, @NonNull ImageView pptToPdf,
      @NonNull ImageView summarizeExcelImageView, @NonNull TextView summarizeExcelTextView,
      @NonNull ImageView summarizePdfImageView, @NonNull TextView summarizePdfTextView,
      @NonNull ConstraintLayout toolsContainer, @NonNull TextView tvCompressedFiles,
      @NonNull TextView tvConvertedFiles, @NonNull TextView tvExcelToPdf,
      @NonNull TextView tvPdfCompressor, @NonNull TextView tvPdfPassword,
      @NonNull TextView tvPdfToExcel, @NonNull TextView tvPdfToPpt, @NonNull TextView tvPdfToWord,
      @NonNull TextView tvPptToPdf, @NonNull TextView tvWordToPdf, @NonNull ImageView wordToPdf) {
    this.rootView = rootView;
    this.aiItemConstraint = aiItemConstraint;
    this.aiModuleTitle = aiModuleTitle;
    this.chatPdfImageView = chatPdfImageView;
    this.chatPdfTextView = chatPdfTextView;
    this.compressedFiles = compressedFiles;
    this.convertedFiles = convertedFiles;
    this.docConverterContainer = docConverterContainer;
    this.docConverterTV = docConverterTV;
    this.excelToPdf = excelToPdf;
    this.pdfCompressor = pdfCompressor;
    this.pdfConverterContainer = pdfConverterContainer;
    this.pdfConverterTV = pdfConverterTV;
    this.pdfPassword = pdfPassword;
    this.pdfToExcel = pdfToExcel;
    this.pdfToPPt = pdfToPPt;
    this.pdfToWord = pdfToWord;
    this.pdfToolsTV = pdfToolsTV;
    this.pptToPdf = pptToPdf;
    this.summarizeExcelImageView = summarizeExcelImageView;
    this.summarizeExcelTextView = summarizeExcelTextView;
    this.summarizePdfImageView = summarizePdfImageView;
    this.summarizePdfTextView = summarizePdfTextView;
    this.toolsContainer = toolsContainer;
    this.tvCompressedFiles = tvCompressedFiles;
    this.tvConvertedFiles = tvConvertedFiles;
    this.tvExcelToPdf = tvExcelToPdf;
    this.tvPdfCompressor = tvPdfCompressor;
    this.tvPdfPassword = tvPdfPassword;
    this.tvPdfToExcel = tvPdfToExcel;
    this.tvPdfToPpt = tvPdfToPpt;
    this.tvPdfToWord = tvPdfToWord;
    this.tvPptToPdf = tvPptToPdf;
    this.tvWordToPdf = tvWordToPdf;
    this.wordToPdf = wordToPdf;
  }

  /**
   * Returns the same root object bind received, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into layout params until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned view is the fragment_more root rather than the
    // parent. The parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // A true flag with a null parent makes addView run on null and throw NullPointerException,
    // after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Updated before every lookup. When a lookup breaks out, it names exactly the view that was
    // not found.
    int id;
    // A break from any of the thirty-four checks jumps past the constructor call to the exception
    // below. The String local sharing the missingId name is legal because labels live in their own
    // namespace.
    missingId: {
      id = R.id.aiItemConstraint;
      // Each lookup assigns into a typed local. A view of the wrong class under this id throws
      // ClassCastException here instead of taking the missing-id path.
      ConstraintLayout aiItemConstraint = ViewBindings.findChildViewById(rootView, id);
      if (aiItemConstraint == null) {
        break missingId;
      }

      id = R.id.aiModuleTitle;
      TextView aiModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (aiModuleTitle == null) {
        break missingId;
      }

      id = R.id.chatPdfImageView;
      ImageView chatPdfImageView = ViewBindings.findChildViewById(rootView, id);
      if (chatPdfImageView == null) {
        break missingId;
      }

      id = R.id.chatPdfTextView;
      TextView chatPdfTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatPdfTextView == null) {
        break missingId;
      }

      id = R.id.compressedFiles;
      ImageView compressedFiles = ViewBindings.findChildViewById(rootView, id);
      if (compressedFiles == null) {
        break missingId;
      }

      id = R.id.convertedFiles;
      ImageView convertedFiles = ViewBindings.findChildViewById(rootView, id);
      if (convertedFiles == null) {
        break missingId;
      }

      id = R.id.docConverterContainer;
      // Lookups stop at the first miss. If docConverterContainer and pdfPassword were both absent,
      // only docConverterContainer would appear in the error, and pdfPassword would not be
      // examined.
      ConstraintLayout docConverterContainer = ViewBindings.findChildViewById(rootView, id);
      if (docConverterContainer == null) {
        break missingId;
      }

      id = R.id.docConverterTV;
      TextView docConverterTV = ViewBindings.findChildViewById(rootView, id);
      if (docConverterTV == null) {
        break missingId;
      }

      id = R.id.excelToPdf;
      ImageView excelToPdf = ViewBindings.findChildViewById(rootView, id);
      if (excelToPdf == null) {
        break missingId;
      }

      id = R.id.pdfCompressor;
      ImageView pdfCompressor = ViewBindings.findChildViewById(rootView, id);
      if (pdfCompressor == null) {
        break missingId;
      }

      id = R.id.pdfConverterContainer;
      ConstraintLayout pdfConverterContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfConverterContainer == null) {
        break missingId;
      }

      id = R.id.pdfConverterTV;
      TextView pdfConverterTV = ViewBindings.findChildViewById(rootView, id);
      if (pdfConverterTV == null) {
        break missingId;
      }

      id = R.id.pdfPassword;
      ImageView pdfPassword = ViewBindings.findChildViewById(rootView, id);
      if (pdfPassword == null) {
        break missingId;
      }

      id = R.id.pdfToExcel;
      ImageView pdfToExcel = ViewBindings.findChildViewById(rootView, id);
      if (pdfToExcel == null) {
        break missingId;
      }

      id = R.id.pdfToPPt;
      // Looked up under R.id.pdfToPPt with that exact capitalisation, which is a different id from
      // R.id.tvPdfToPpt further down.
      ImageView pdfToPPt = ViewBindings.findChildViewById(rootView, id);
      if (pdfToPPt == null) {
        break missingId;
      }

      id = R.id.pdfToWord;
      ImageView pdfToWord = ViewBindings.findChildViewById(rootView, id);
      if (pdfToWord == null) {
        break missingId;
      }

      id = R.id.pdfToolsTV;
      TextView pdfToolsTV = ViewBindings.findChildViewById(rootView, id);
      if (pdfToolsTV == null) {
        break missingId;
      }

      id = R.id.pptToPdf;
      ImageView pptToPdf = ViewBindings.findChildViewById(rootView, id);
      if (pptToPdf == null) {
        break missingId;
      }

      id = R.id.summarizeExcelImageView;
      ImageView summarizeExcelImageView = ViewBindings.findChildViewById(rootView, id);
      if (summarizeExcelImageView == null) {
        break missingId;
      }

      id = R.id.summarizeExcelTextView;
      TextView summarizeExcelTextView = ViewBindings.findChildViewById(rootView, id);
      if (summarizeExcelTextView == null) {
        break missingId;
      }

      id = R.id.summarizePdfImageView;
      ImageView summarizePdfImageView = ViewBindings.findChildViewById(rootView, id);
      if (summarizePdfImageView == null) {
        break missingId;
      }

      id = R.id.summarizePdfTextView;
      TextView summarizePdfTextView = ViewBindings.findChildViewById(rootView, id);
      if (summarizePdfTextView == null) {
        break missingId;
      }

      id = R.id.toolsContainer;
      // toolsContainer is checked after twenty-two other lookups. Any earlier miss hides its
      // absence until that view is restored.
      ConstraintLayout toolsContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolsContainer == null) {
        break missingId;
      }

      id = R.id.tvCompressedFiles;
      TextView tvCompressedFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvCompressedFiles == null) {
        break missingId;
      }

      id = R.id.tvConvertedFiles;
      TextView tvConvertedFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertedFiles == null) {
        break missingId;
      }

      id = R.id.tvExcelToPdf;
      TextView tvExcelToPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvExcelToPdf == null) {
        break missingId;
      }

      id = R.id.tvPdfCompressor;
      TextView tvPdfCompressor = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfCompressor == null) {
        break missingId;
      }

      id = R.id.tvPdfPassword;
      TextView tvPdfPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfPassword == null) {
        break missingId;
      }

      id = R.id.tvPdfToExcel;
      TextView tvPdfToExcel = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfToExcel == null) {
        break missingId;
      }

      id = R.id.tvPdfToPpt;
      TextView tvPdfToPpt = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfToPpt == null) {
        break missingId;
      }

      id = R.id.tvPdfToWord;
      TextView tvPdfToWord = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfToWord == null) {
        break missingId;
      }

      id = R.id.tvPptToPdf;
      TextView tvPptToPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvPptToPdf == null) {
        break missingId;
      }

      id = R.id.tvWordToPdf;
      TextView tvWordToPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvWordToPdf == null) {
        break missingId;
      }

      id = R.id.wordToPdf;
      ImageView wordToPdf = ViewBindings.findChildViewById(rootView, id);
      if (wordToPdf == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The argument order here must stay in
      // step with the constructor's parameter list.
      return new FragmentMoreBinding((ConstraintLayout) rootView, aiItemConstraint, aiModuleTitle,
          chatPdfImageView, chatPdfTextView, compressedFiles, convertedFiles, docConverterContainer,
          docConverterTV, excelToPdf, pdfCompressor, pdfConverterContainer, pdfConverterTV,
          pdfPassword, pdfToExcel, pdfToPPt, pdfToWord, pdfToolsTV, pptToPdf,
          summarizeExcelImageView, summarizeExcelTextView, summarizePdfImageView,
          summarizePdfTextView, toolsContainer, tvCompressedFiles, tvConvertedFiles, tvExcelToPdf,
          tvPdfCompressor, tvPdfPassword, tvPdfToExcel, tvPdfToPpt, tvPdfToWord, tvPptToPdf,
          tvWordToPdf, wordToPdf);
    }
    // getResourceName returns the package:type/entry form, so a missing wordToPdf produces a
    // message ending in id/wordToPdf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
