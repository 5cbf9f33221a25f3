/*
 * Shows a two-column grid of sign items of one type, loaded through SignsViewModel and drawn by
 * the injected SignsAdapter. Once the view exists, it sets up the grid, reads the "type" argument,
 * attaches observers and asks the view model to load. The loading flag drives the progress bar.
 * Each emitted list goes to the adapter, and its size is reported to the host activity. Tapping an
 * item opens ViewSignActivity, and an OK result from it reloads the same type.
 */
package itech.pdfreader.editor.creator.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import itech.pdfreader.editor.creator.adapters.SignsAdapter
import itech.pdfreader.editor.creator.databinding.FragmentSignsBinding
import itech.pdfreader.editor.creator.model.SignModel
import itech.pdfreader.editor.creator.ui.MySignCreationActivity
import itech.pdfreader.editor.creator.ui.ViewSignActivity
import itech.pdfreader.editor.creator.viewmodel.SignsViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignsFragment : Hilt_SignsFragment() {

    private val vm : SignsViewModel by viewModels()

    /**
     * Valid only between onCreateView and onDestroyView; every use goes through ?. so calls made
     * outside that window do nothing.
     */
    private var binding : FragmentSignsBinding?=null

    /**
     * Category passed to the view model; it starts as "sign" and is replaced from the arguments in
     * onViewCreated, so the reload after the viewer closes uses the same category.
     */
    var type : String = "sign"

    @Inject
    lateinit var adapter: SignsAdapter

    override fun onStart() {
        setLocale()
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSignsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setRecyclerView()
        // Read before the observers and the first load so both see the argument value; a missing
        // key and a missing bundle both give "sign".
        type = arguments?.getString("type","sign") ?: "sign"
        setObservers()
        vm.loadSigns(type)
    }

    private fun setObservers() {
        lifecycleScope.launch {
            vm.loading.observe(viewLifecycleOwner){
                showProgress(it)
            }
            // The cast requires the host to be MySignCreationActivity, or it throws
            // ClassCastException; the second value is 0 for "sign" and 1 for any other type, so 4
            // items of type "sign" report (4, 0).
            vm.signs.observe(viewLifecycleOwner){
                adapter.submitList(it)
                (requireActivity() as MySignCreationActivity).setListSize(it.size, if (type != "sign") 1 else 0)
            }
        }
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires; any result other than RESULT_OK leaves the current list
     * untouched.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            vm.loadSigns(type)
        }
    }

    private fun setRecyclerView(){
        binding?.apply {
            rvList.layoutManager = GridLayoutManager(context,2)
            rvList.adapter = adapter
            // The adapter reports its item count after each update: a count above zero shows the
            // grid, and zero shows the empty-state text instead.
            adapter.onListUpdated = {
                showList(it>0)
            }
            adapter.onItemClicked = {
                openViewer(it)
            }
        }
    }

    private fun openViewer(m : SignModel) {
        val i = Intent(context,ViewSignActivity::class.java)
        // The viewer gets the item's file as an absolute path under the "filePath" extra.
        i.putExtra("filePath",m.file.absolutePath)
        activityLauncher.launch(i)
    }

    private fun showList(show : Boolean = true){
        binding?.apply {
            // rvList and tvNoFiles are always opposite, so exactly one of them shows for either
            // value of show.
            rvList.isVisible = show
            tvNoFiles.isGone = show
        }
    }

    private fun showProgress(show : Boolean = true){
        binding?.apply {
            progressBar.isVisible = show
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it here lets the view hierarchy be released while the fragment itself may live
        // on, for example on the back stack.
        binding = null
    }

}
