/*
 * Loads goods from the shopList.json asset, keeps those whose pid matches, sorts them by price in
 * the requested direction and publishes the result through goodsLiveData.
 */
package pp.elvodex.credit.shop.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.elvodex.framework.utils.JsonUtil
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.recycleview.TypeBaseBean
import pp.elvodex.credit.shop.model.bean.Goods
import pp.elvodex.credit.shop.model.bean.ShopItemBean

class ShopListViewModel(application:Application) : BaseViewModel(application){
    var goodsLiveData=MutableLiveData<List<TypeBaseBean>>()

    fun refreshData(pid:Int,descending:Boolean){
        // The asset is reread and parsed on every call, so each refresh reflects only the file's
        // contents.
        val shopJson=JsonUtil.getInstance().readAssetJson(getApplication(),"shopList.json")
        val shopList=JsonUtil.getInstance().parseObject(shopJson.toString(),ShopItemBean::class.java) as ShopItemBean
        val shopItemList= ArrayList<TypeBaseBean>()
        for (item in shopList.goodsList){
            if (pid==item.pid)
                shopItemList.add(item)
        }
        if (descending){
            if (shopItemList.size>1)
                // The casts need every goodsList entry to be a Goods, and lists of zero or one
                // item skip sorting.
                shopItemList.sortByDescending { (it as Goods).price }
        }else{
            if (shopItemList.size > 1)
                shopItemList.sortBy { (it as Goods).price }
        }
        // A pid that matches nothing publishes an empty list.
        goodsLiveData.value = shopItemList
    }
}
