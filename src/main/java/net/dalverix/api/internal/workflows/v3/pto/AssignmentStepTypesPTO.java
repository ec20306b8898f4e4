/*
 * JSON response body carrying assignment step types; Lombok generates accessors and both
 * constructors.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import com.dalverix.api.v2.response.ResponseData;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class AssignmentStepTypesPTO implements ResponseData {

    /**
     * Holds plain strings rather than enum values.
     */
    private List<String> assignmentStepTypes;

}
