/*
 * Squad entry with a numeric id, a short name and an optional flag.
 */
package com.app.dream11.model

data class SquadModel(val id:Int,val shortName:String,val flag:String?) {}
