/*
 * Plain holder of title, content and desc, each defaulting to empty.
 */
package tai.mengzhu.circle.entity

class JiemengEntity(var title:String = "",var content:String = "",var desc:String = "")
