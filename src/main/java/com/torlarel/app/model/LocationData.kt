/*
 * Holds address and contact details as mutable, nullable vars that default to null, so an empty
 * instance can be filled in later.
 */
package com.torlarel.app.model

data class LocationData(

    var address: String? = null,

    var city: String? = null,

    var state: String? = null,

    var zip: String? = null,

    var website: String? = null,

    var phone: String? = null,

    var display_phone:String? = null,

    var raw_phone:String? = null

)
