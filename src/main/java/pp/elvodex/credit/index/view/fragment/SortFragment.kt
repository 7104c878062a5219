/*
 * Shows the category page. It binds a SortViewModel to the layout, sets the title bar, and fills
 * five fixed image views with remote images through the shared ImageLoader's load15 call.
 */
package pp.elvodex.credit.index.view.fragment

import android.os.Bundle
import com.sybetro.jmstore.R
import com.elvodex.credit.databinding.FragmentSortBinding
import com.elvodex.framework.imageload.ImageLoader
import com.elvodex.middlemodule.base.BaseMVVMFragment
import pp.elvodex.credit.index.viewmodel.SortViewModel

class SortFragment : BaseMVVMFragment<SortViewModel, FragmentSortBinding>() {


    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun initView() {
        dataBinding.item = viewModel
        dataBinding.titleBar.setTitle("分类")
        // Each of the five image views gets one fixed address, and the view model does not drive
        // them. Changing a category image means editing these calls.
        val loader = ImageLoader.getInstance()
        loader.load15(activity,dataBinding.sortIvHaird,"https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=354637525,3832767147&fm=26&gp=0.jpg")
        loader.load15(activity,dataBinding.sortIvOral,"https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=228802623,2229950304&fm=26&gp=0.jpg")
        loader.load15(activity,dataBinding.sortIvMakeups,"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fcdn.duitang.com%2Fuploads%2Fitem%2F201601%2F12%2F20160112095737_ZsVfA.jpeg&refer=http%3A%2F%2Fcdn.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1619160691&t=f6beaea39a0d06887a725a3adde53d3a")
        loader.load15(activity,dataBinding.sortIvFour,"https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3657635303,1279037552&fm=26&gp=0.jpg")
        loader.load15(activity,dataBinding.sortIvDown,"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg12.360buyimg.com%2Fpopwatermark%2Fg15%2Fm03%2F10%2F1a%2Frbehwlmy2fiiaaaaaalnlcly4bgaakvowlh2y4aaude279.jpg&refer=http%3A%2F%2Fimg12.360buyimg.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg")
    }


    override fun createViewModel(): SortViewModel {
        // The view model is built from the host activity's application, so this must run while the
        // fragment is attached. A null activity makes the non-null assertion throw.
        return SortViewModel(activity?.application!!)
    }

    override fun initData(bundle: Bundle?) {

    }

    fun getTitle(): String {
        // Returns the same text that initView sets on the title bar.
        return "分类"
    }

    fun hasTitleBar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sort
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
