/*
 * Concrete BaseVm subclass that adds no members or behavior of its own.
 */
package com.leaf.game.edh.base

class FakeVm : BaseVm()
