/*
 * Runs the shopping cart and the navigation for the product detail screen. Cart contents live in a
 * companion-level list that every instance of this view model shares, so they persist after any
 * single screen goes away. cartList, totalPrice and toastMessage publish changes to observers.
 * Quantity changes and removals end in updateTotalPrice, which republishes the list and recomputes
 * the total, while adding goods only changes the list and posts a toast. Every navigation helper
 * routes from the activity that StackManager reports as current.
 */
package pp.elvodex.credit.shop.viewmodel

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.recycleview.TypeBaseBean
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.utils.StackManager
import pp.elvodex.credit.shop.model.bean.Goods
import pp.elvodex.credit.shop.model.bean.ShopCarBean
import pp.elvodex.credit.utils.BigDecimalUtils

class ShopDetailViewModel(application:Application):BaseViewModel(application){
    var totalPrice=MutableLiveData<Double>()
    var cartCount=MutableLiveData<Int>()
    var cartList=MutableLiveData<List<TypeBaseBean>>()
    val toastMessage: MutableLiveData<String> = MutableLiveData()

    fun navigateToPreCredit() {
        RouterUtils.navigate(StackManager.getInstance().currentActivity(), "/app/page_pre_credit")
    }

    fun navigateToCreditOrLogin() {
        if (AccountHelper.isLogin()){
            RouterUtils.navigate(StackManager.getInstance().currentActivity(), "/app/page_pre_credit")
        }else{
            RouterUtils.navigate(StackManager.getInstance().currentActivity(), "/app/page_login_with_code")
        }
    }

    /**
     * Passes the tab index under bundle_index, and FLAG_ACTIVITY_CLEAR_TOP reuses an existing home
     * activity and finishes every activity above it.
     */
    fun openHomeTab(index:Int){
        val bundle=Bundle()
        bundle.putInt("bundle_index",index)
        RouterUtils.navigate(StackManager.getInstance().currentActivity(), "/app/page_home",bundle,Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    companion object {
        /**
         * cartList is set to this same list object, so observers receive the live mutable list
         * rather than a snapshot.
         */
        var cartItems = arrayListOf<ShopCarBean>()
    }

    fun addToCart(data: Goods) {
        // A logged-out user is sent to the code login page, and nothing is added to the cart.
        if (!AccountHelper.isLogin()) {
            RouterUtils.navigate(StackManager.getInstance().currentActivity(), "/app/page_login_with_code")
            return
        }
        //show toast
        toastMessage.value = "已加购"
        //添加至购物列表
        addGoodsToCart(data)
    }

    /**
     * Empties the shared list and zeroes the total even when the user is logged out.
     */
    fun clearCart(){
        cartItems.clear()
        cartList.value = cartItems
        totalPrice.value = 0.0
    }

    fun updateTotalPrice() {
        // cartList is republished only while logged in; the total is always
        // recomputed, and an empty cart gives 0.0.
        if (AccountHelper.isLogin()){
            cartList.value = cartItems
        }
        var total = 0.0
        for (cartItem in cartItems) {
            total += BigDecimalUtils.multiply2(cartItem.price, cartItem.number.toDouble())
        }
        totalPrice.value = total
    }

    private fun addGoodsToCart(goods: Goods) {
        val temp = ShopCarBean()
        with(temp) {
            id = goods.id
            // Needs at least one entry in bannerImgList, and the first entry becomes the cart
            // image.
            image = goods.bannerImgList[0]
            title = goods.title
            attrVal = goods.attrVal
            price = goods.price
        }
        // Whether the goods are already present depends on ShopCarBean's equality. When they are,
        // every entry with the same id is incremented; otherwise the new bean starts at 1.
        if (cartItems.contains(temp)) {
            cartItems.map {
                if (it.id == goods.id) {
                    it.number += 1
                }
            }
        } else {
            temp.number = 1
            cartItems.add(temp)
        }
    }
    //删减购物车项
    fun decreaseQuantity(shopCarBean: ShopCarBean) {
        // The last unit removes the whole entry. For example, number 1 removes it, while number 3
        // becomes 2.
        if(shopCarBean.number==1){
            cartItems.remove(shopCarBean)
        }else{
            //减去此商品的数量
            cartItems.map {
                if (shopCarBean.id == it.id) {
                    it.number -= 1
                }
            }
        }
        updateTotalPrice()
    }
    //添加购物车项
    fun increaseQuantity(shopCarBean: ShopCarBean) {
        //加上此商品的数量
        cartItems.map {
            if (shopCarBean.id == it.id) {
                it.number+=1
            }
        }
        updateTotalPrice()
    }

    fun removeFromCart(it: ShopCarBean) {
        cartItems.remove(it)
        updateTotalPrice()
    }
}
