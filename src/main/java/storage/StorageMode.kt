/*
 * Lists the storage modes; internal storage is the only one.
 */
package storage

enum class StorageMode { STORAGE_INTERNAL }
