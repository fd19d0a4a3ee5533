package com.torlarel.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.clicks.ClickHandler2
import app.core.AppRoutes
import app.core.DialogHelper
import app.keyboard.KeyboardHelper
import app.remote.ApiSuccessResponse
import app.remote.NotificationRegistrar
import app.ui.binding.CommentBinding
import com.torlarel.app.activity.NavigationBaseActivity
import com.torlarel.app.activity.ToolbarUpdater
import com.torlarel.app.model.DiscountData
import kotlinx.coroutines.launch
import tasks.DispatchRunnable

/**
 * Writes a comment on a discount (opened from the offer details, DetailActionClickListener kind
 * 2, under the tag "submit_comment_fragment"): the field gets focus and the keyboard when shown
 * (DispatchRunnable kind 27); posting sends the comment with the current store and location
 * (TorlarelApi.createDiscountComment), tells the caller (bugReporter, h_2 kind 4) and closes; the
 * close button hides the keyboard and pops the screen (ClickHandler2's last kind).
 */
class CommentFragment : Fragment() {
    @JvmField var screenCallback: ToolbarUpdater? = null
    @JvmField var bugReporter: com.instabug.bug.h_2? = null
    @JvmField var discount: DiscountData? = null
    private var _binding: CommentBinding? = null
    val binding: CommentBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CommentBinding.bind(inflater.inflate(com.torlarel.app.R.layout.fragment_comment, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.submitButton.text = "Post"
        binding.closeButton.setOnClickListener(ClickHandler2(this, 29, binding.commentInput))
        binding.submitButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch { postComment(this@CommentFragment) }
        }
        view.post(DispatchRunnable(27, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /** Sends the typed comment; on success the caller is told and the screen closes. */
        @JvmStatic
        suspend fun postComment(fragment: CommentFragment) {
            val text = fragment.binding.commentInput.text.toString().trim()
            if (text.isEmpty()) {
                Toast.makeText(fragment.requireContext(), "Comment cannot be empty", Toast.LENGTH_SHORT).show()
                return
            }
            val api = NotificationRegistrar.rtService ?: return
            val location = (fragment.activity as? NavigationBaseActivity)?.locationManager
            fragment.binding.submitButton.isClickable = false
            val dialog = DialogHelper.createProgressDialog(fragment.requireContext())
            val response = try {
                api.createDiscountComment(
                    AppRoutes.currentStore.id,
                    fragment.discount?.id,
                    (location?.getLongitude() ?: 0.0).toFloat(),
                    (location?.getLatitude() ?: 0.0).toFloat(),
                    text
                )
            } finally {
                dialog.cancel()
            }
            if (!fragment.isAdded) return
            fragment.binding.submitButton.isClickable = true
            if (response is ApiSuccessResponse<*>) {
                KeyboardHelper.hide(fragment.requireContext(), fragment.binding.commentInput)
                fragment.bugReporter?.onCommentPosted()
                fragment.parentFragmentManager.popBackStack()
            } else {
                Toast.makeText(fragment.requireContext(), "Failed to post comment", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
