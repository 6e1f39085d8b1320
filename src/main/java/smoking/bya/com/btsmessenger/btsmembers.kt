/*
 * Holds one grid entry: a drawable resource id and a display name.
 */
package smoking.bya.com.btsmessenger

class btsmembers{
    var btsimage:Int? = null
    var btsname:String? = null
    constructor(btsimage:Int , btsname:String){
        this.btsimage = btsimage
        this.btsname = btsname
    }
}
