/*
 * Application entry that hands its lifecycle to CreditApplication through Tinker's loader.
 */
package pp.elvodex.credit

import com.tencent.tinker.loader.app.TinkerApplication

class RealApplication : TinkerApplication(15,
        "pp.elvodex.credit.CreditApplication")
