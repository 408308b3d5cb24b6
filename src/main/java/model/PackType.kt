/*
 * FREE is the only pack kind, so a when over it needs one branch.
 */
package model

enum class PackType { FREE }
