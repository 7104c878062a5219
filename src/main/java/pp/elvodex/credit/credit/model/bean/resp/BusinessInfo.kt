/*
 * Serializable response bean holding a single businessGid string.
 */
package pp.elvodex.credit.credit.model.bean.resp

import java.io.Serializable

class BusinessInfo(val businessGid: String) : Serializable
