/*
 * Combines list item binding with template id and string data.
 */
package com.elvodex.middlemodule.recycleview.databinding

interface ITemplateItem:IItem,Template
