/*
 * Asks the user for a star rating and reshapes the dialog's image and messages to match the chosen
 * value. On submit it either sends the user to rate the app or opens a feedback email. Hilt builds
 * it with the activity context and a PrefManager. The rating listener keeps selectedRating
 * current, the submit handler reads that value, and a show listener resets the bar each time the
 * dialog appears.
 */
package itech.pdfreader.editor.creator.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import dagger.hilt.android.qualifiers.ActivityContext
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.databinding.RateUsDialogBinding
import itech.pdfreader.editor.creator.utils.GlobalConstants
import itech.pdfreader.editor.creator.utils.PrefManager
import itech.pdfreader.editor.creator.utils.composeEmail
import itech.pdfreader.editor.creator.utils.getWindowWidth
import itech.pdfreader.editor.creator.utils.rateUs
import javax.inject.Inject

class RateUsDialog @Inject constructor(
    @ActivityContext context: Context,
    private val prefManager: PrefManager
) : Dialog(context) {
    /**
     * Last value reported by the bar, read by the submit handler to pick the route.
     */
    private var selectedRating: Float = 0.0f
    private lateinit var binding: RateUsDialogBinding
    /**
     * Run only by the thanks button, after dismissing, and submitting never calls it.
     */
    var exitCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RateUsDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Width comes from getWindowWidth with percent 0.9f, and height wraps the content.
        window?.setLayout(context.getWindowWidth(percent = 0.9f), WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(true)

        // Branches are checked in order, so each one covers a range up to its bound. A half-star
        // value such as 2.5 skips the 2.0 branch and lands in the 3.0 one, and 4.5 reaches the
        // else branch with the five-star image.
        binding.simpleRatingBar.setOnRatingBarChangeListener { _, rating, _ ->
            selectedRating = rating
            when {
                // A rating of zero or less disables submit, so an empty rating can't be sent.
                selectedRating <= 0.0f -> {
                    binding.btnSubmit.isEnabled = false
                    binding.ivTop.setImageResource(R.drawable.ic_rate4)
                    binding.txtTop.visibility = View.GONE
                    binding.txt2.text = context.getString(R.string.we_work_hard)
                }

                selectedRating <= 1.0f -> {
                    binding.btnSubmit.isEnabled = true
                    binding.ivTop.setImageResource(R.drawable.ic_rate1)
                    binding.txtTop.visibility = View.VISIBLE
                    binding.txtTop.text = context.getString(R.string.oh_no)
                    binding.txt2.text = context.getString(R.string.please_give_us_feedback)
                }

                selectedRating <= 2.0f -> {
                    binding.btnSubmit.isEnabled = true
                    binding.ivTop.setImageResource(R.drawable.ic_rate2)
                    binding.txtTop.visibility = View.VISIBLE
                    binding.txtTop.text = context.getString(R.string.oh_no)
                    binding.txt2.text = context.getString(R.string.please_give_us_feedback)
                }

                selectedRating <= 3.0f -> {
                    binding.btnSubmit.isEnabled = true
                    binding.ivTop.setImageResource(R.drawable.ic_rate3)
                    binding.txtTop.visibility = View.VISIBLE
                    binding.txtTop.text = context.getString(R.string.oh_no)
                    binding.txt2.text = context.getString(R.string.please_give_us_feedback)
                }

                selectedRating <= 4.0f -> {
                    binding.btnSubmit.isEnabled = true
                    binding.ivTop.setImageResource(R.drawable.ic_rate4)
                    binding.txtTop.visibility = View.VISIBLE
                    binding.txtTop.text = context.getString(R.string.we_like_you_too)
                    binding.txt2.text = context.getString(R.string.thanks_for_feedback)
                }

                else -> {
                    binding.btnSubmit.isEnabled = true
                    binding.ivTop.setImageResource(R.drawable.ic_rate5)
                    binding.txtTop.visibility = View.VISIBLE
                    binding.txtTop.text = context.getString(R.string.we_like_you_too)
                    binding.txt2.text = context.getString(R.string.thanks_for_feedback)
                }
            }

        }
        // Sets the bar back to zero on every show, so a reopened dialog starts with no stars.
        this.setOnShowListener {
            binding.simpleRatingBar.rating= 0f
        }
        binding.btnSubmit.setOnClickListener {
            // The flag under ratingKey is stored whichever route follows.
            prefManager.putBoolean(GlobalConstants.ratingKey,true)
            // Only a full five stars goes to rateUs. A rating of 4.5, for example, opens the
            // feedback email.
            if (selectedRating >= 5.0f) {
                context.rateUs()
                dismiss()
            } else {
                context.composeEmail()
                dismiss()
            }
        }

        binding.btnThanks.setOnClickListener {
            dismiss()
            exitCallback?.invoke()
        }


    }


}
