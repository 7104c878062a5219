/*
 * Subclasses the push SDK's PushService under this package and adds no behavior.
 */
package pp.elvodex.credit.push

import com.igexin.sdk.PushService

class HYJQPushService : PushService()
