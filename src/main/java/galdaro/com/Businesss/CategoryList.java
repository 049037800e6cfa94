/*
 * Holds one category's name, id and value as given to the constructor. The adapter reads them for
 * the button label and the selection match.
 */
package galdaro.com.Businesss;

public class CategoryList {
    String  name,id ,category_value;
    boolean is_selected = false;
    public CategoryList(String name, String id, String category_value){
        this.name = name;
        this.id = id;
        this.category_value = category_value;
    }
    public String getName() {
        return name;
    }
    public String getId() {
        return id;
    }
    public String getCategory_value() {
        return category_value;
    }
}
