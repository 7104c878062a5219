/*
 * Pairs an action name with an optional Bundle of extra data.
 */
package pp.elvodex.credit.index.model.bean

import android.os.Bundle

data class Action(var action:String, var data:Bundle? = null){
}
